// Stands in for Compose's Spacer under its R8 name (composer first).
package r;

public final class c_2 {
    public static void a(runtime.Composer c, S.p_2 modifier) {
        runtime.Widgets.spacer(c, modifier);
    }
}
