// Stands in for foundation's LazyListMeasureResult under a made-up name: the visible items and the spacing between them.
package app.lazy;

public final class MeasureResult {
    public Object visibleItems = new java.util.ArrayList<DecodedResult>();
    public int mainAxisSpacing;
}
