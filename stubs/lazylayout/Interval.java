// Stand-in: foundation's IntervalList.Interval under a made-up name: where it starts, how many items, its content.
package lazylayout;

public final class Interval {
    public final int startIndex, size;
    public final items.IntervalContent value;

    public Interval(int startIndex, int size, items.IntervalContent value) {
        this.startIndex = startIndex;
        this.size = size;
        this.value = value;
    }
}
