// Stands in for Compose's material3 Button (b), OutlinedButton (d) and TextButton (e) under their R8 name; bit 2 of the default mask: enabled.
package D;

public final class G0_2 {
    public static void b(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object padding, Object content, runtime.Composer c, int changed, int defaults) {
        runtime.Widgets.button(c, onClick, modifier, enabled || (defaults & 4) != 0, content);
    }

    public static void d(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border, Object padding,
            Object content, runtime.Composer c, int changed, int defaults) {
        runtime.Widgets.button(c, onClick, modifier, enabled || (defaults & 4) != 0, content);
    }

    public static void e(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border, Object content,
            runtime.Composer c, int changed, int defaults) {
        runtime.Widgets.button(c, onClick, modifier, enabled || (defaults & 4) != 0, content);
    }
}
