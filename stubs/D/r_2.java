// Stands in for Compose's ButtonDefaults under its R8 name: a ContentPadding, a(...) buttonColors (both left out by the stand-in's buttons).
package D;

public final class r_2 {
    public static final app.render.I_2 a = new app.render.I_2(24, 8, 24, 8);

    public static Object a(long containerColor, long contentColor, runtime.Composer c) {
        return null;
    }
}
