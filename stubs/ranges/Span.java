// Stand-in: kotlin.ranges.IntRange under a made-up name (prints as first..last).
package ranges;

public final class Span extends Progression {
    public Span(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }
}
