// Stands in for Compose's MaterialTheme under a made-up name: its content (the stand-in draws no theme colours).
package material;

public final class Themes {
    public static void theme(ColorPalette colors, Object shapes, Object typography, Object content, runtime.Composer c, int changed) {
        runtime.Composer.call(content, null, null, (runtime.Composer) c);
    }
}
