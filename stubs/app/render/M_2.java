// Stands in for Compose's rowMeasurePolicy under its R8 name.
package app.render;

public final class M_2 {
    public static N_2 a(Object arrangement, Object alignment, runtime.Composer c, int changed) {
        return Policy.ROW;
    }
}
