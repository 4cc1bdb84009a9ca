// Stands in for Compose's columnMeasurePolicy under its R8 name.
package r;

public final class s_2 {
    public static u_2 a(Object arrangement, Object alignment, runtime.Composer c, int changed) {
        return app.render.Policy.COLUMN;
    }
}
