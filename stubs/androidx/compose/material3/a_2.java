// Stands in for Compose's material3 Switch under its R8 name; bit 4 of the default mask: enabled.
package androidx.compose.material3;

public final class a_2 {
    public static void a(boolean checked, Object onCheckedChange, Object modifier, boolean enabled, Object colors, runtime.Composer c, int changed,
            int defaults) {
        runtime.Widgets.toggle(c, checked, onCheckedChange, modifier, enabled || (defaults & 16) != 0);
    }
}
