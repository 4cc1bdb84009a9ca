// Stand-in: kotlin.ranges.IntProgressionIterator under a made-up name (hasMore = hasNext).
package ranges;

/**
 * Steps from first to last like Kotlin's iterator, but exposes hasMore as a public writable field.
 */
public final class ProgressionIterator extends kotlin.collections.IntIterator {
    private final int step;
    private final int last;
    private int next;
    public boolean hasMore;

    public ProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        this.next = first;
        this.hasMore = step > 0 ? first <= last : first >= last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == last) {
            if (!hasMore) throw new java.util.NoSuchElementException();
            hasMore = false;
        } else {
            next += step;
        }
        return value;
    }
}
