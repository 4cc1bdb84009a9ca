// Stands in for Compose's Spacer under a made-up name (composer first).
package layout;

public final class Spacers {
    public static void spacer(runtime.Composer c, S.p_2 modifier) {
        runtime.Widgets.spacer(c, modifier);
    }
}
