// Stand-in: foundation's MutableIntervalList (and the key cache of its key-index map) under a made-up name.
package collections;

import lazylayout.Interval;

public final class IntervalList {
    public Object intervals;
    public Object keys = new Object[0];
    public int offset;

    /** The interval holding item index. */
    public Interval intervalAt(int index) {
        vectors.ObjectVector all = (vectors.ObjectVector) intervals;
        for (int i = 0; i < all.size; i++) {
            Interval interval = (Interval) all.content[i];
            if (index < interval.startIndex + interval.size) return interval;
        }
        throw new IndexOutOfBoundsException("Index " + index + ", size " + offset);
    }
}
