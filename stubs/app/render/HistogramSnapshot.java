// Stands in for Compose's rowMeasurePolicy under a made-up name.
package app.render;

public final class HistogramSnapshot {
    public static HistogramInfo rowPolicy(Object arrangement, Object alignment, runtime.Composer c, int changed) {
        return Policy.ROW;
    }
}
