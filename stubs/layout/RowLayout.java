// Stands in for Compose's rowMeasurePolicy under a made-up name.
package layout;

public final class RowLayout {
    public static RowPolicy measurePolicy(Object arrangement, Object alignment, runtime.Composer c, int changed) {
        return app.render.Policy.ROW;
    }
}
