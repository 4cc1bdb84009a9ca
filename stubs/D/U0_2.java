// Stands in for Compose's material3 Surface under its R8 name: its content, with no surface of its own.
package D;

public final class U0_2 {
    public static void a(Object modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            Object content, runtime.Composer c, int changed, int defaults) {
        runtime.Composer.call(content, null, null, (runtime.Composer) c);
    }
}
