// Stands in for Compose's RowMeasurePolicy under a made-up name.
package app.render;

public interface HistogramInfo {
}
