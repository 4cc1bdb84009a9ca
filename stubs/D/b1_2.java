// Stands in for Compose's material3 Tab under its R8 name (no default mask: always enabled).
package D;

public final class b1_2 {
    public static void a(boolean selected, Object onClick, Object modifier, boolean enabled, long selectedColor, long unselectedColor,
            Object content, runtime.Composer c, int changed) {
        runtime.Widgets.chip(c, selected, onClick, modifier, true, content);
    }
}
