// Stands in for Compose's Spacer under a made-up name (composer first).
package app.render;

public final class Spacer {
    public static void show(runtime.Composer c, S.p_2 modifier) {
        runtime.Widgets.spacer(c, modifier);
    }
}
