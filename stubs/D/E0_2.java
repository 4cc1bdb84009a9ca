// Stands in for Compose's material3 LinearProgressIndicator under its R8 name: a with progress (a () -> Float), b indeterminate.
package D;

public final class E0_2 {
    public static void a(Object progress, Object modifier, long color, long trackColor, int strokeCap, float gapSize, Object drawStopIndicator,
            runtime.Composer c, int changed) {
        runtime.Widgets.progress(c, progress, modifier);
    }

    public static void b(Object modifier, long color, long trackColor, int strokeCap, float gapSize, runtime.Composer c, int changed) {
        runtime.Widgets.progress(c, null, modifier);
    }
}
