// Stands in for Compose's ColumnMeasurePolicy under a made-up name.
package app.render;

public interface ColumnPolicy {
}
