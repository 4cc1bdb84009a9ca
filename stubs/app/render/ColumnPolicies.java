// Stands in for Compose's columnMeasurePolicy under a made-up name.
package app.render;

public final class ColumnPolicies {
    public static ColumnPolicy column(Object arrangement, Object alignment, runtime.Composer c, int changed) {
        return Policy.COLUMN;
    }
}
