// Stands in for Compose's material3 FilterChip under its R8 name; bit 4 of the default mask: enabled.
package D;

public final class H_2 {
    public static void a(boolean selected, Object onClick, Object label, Object modifier, boolean enabled, Object leadingIcon,
            Object trailingIcon, Object shape, Object colors, runtime.Composer c, int changed, int defaults) {
        runtime.Widgets.chip(c, selected, onClick, modifier, enabled || (defaults & 16) != 0, label);
    }
}
