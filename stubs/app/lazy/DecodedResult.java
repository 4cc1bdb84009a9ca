// Stands in for foundation's LazyListMeasuredItem under a made-up name: an item's index, placeables, offset and size (the spacing not included).
package app.lazy;

public final class DecodedResult {
    public final int index, spacing;
    public final java.util.List placeables;
    public final Object key, contentType;
    public int offset, size;

    public DecodedResult(int index, java.util.List placeables, Object alignment, Object direction, int beforePadding, int afterPadding, int spacing,
            long visualOffset, Object key, Object contentType, Object animator, long constraints) {
        this.index = index;
        this.placeables = placeables;
        this.spacing = spacing;
        this.key = key;
        this.contentType = contentType;
    }
}
