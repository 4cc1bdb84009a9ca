// Stands in for Compose's material3 FilterChip under a made-up name.
package material;

public final class Toggles {
    public static void toggle(boolean selected, Object onClick, Object label, Object modifier, boolean enabled, Object leadingIcon,
            Object trailingIcon, Object shape, Object colors, runtime.Composer c, int changed, int defaults) {
        D.H_2.a(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, c, changed, defaults);
    }
}
