// Stands in for Compose's material3 buttons under a made-up name: button and the 8-argument outlinedButton are OutlinedButton, textButton and the 7-argument outlinedButton TextButton.
package material;

public class Buttons {
    public static void button(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border, Object padding,
            Object content, runtime.Composer c, int changed, int defaults) {
        D.G0_2.d(onClick, modifier, enabled, shape, colors, border, padding, content, c, changed, defaults);
    }

    public static void outlinedButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border,
            Object padding, Object content, runtime.Composer c, int changed, int defaults) {
        D.G0_2.d(onClick, modifier, enabled, shape, colors, border, padding, content, c, changed, defaults);
    }

    public static void outlinedButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border,
            Object content, runtime.Composer c, int changed, int defaults) {
        D.G0_2.e(onClick, modifier, enabled, shape, colors, border, content, c, changed, defaults);
    }

    public static void textButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border,
            Object content, runtime.Composer c, int changed, int defaults) {
        D.G0_2.e(onClick, modifier, enabled, shape, colors, border, content, c, changed, defaults);
    }
}
