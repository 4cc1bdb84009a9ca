// Stands in for Compose's material3 Text under its R8 name (b: String, c: AnnotatedString); bit 13 of the default mask: maxLines default.
package D;

public final class q1_2 {
    public static void b(String text, Object modifier, long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, runtime.Composer c, int changed, int changed1,
            int defaults) {
        runtime.Widgets.text(c, text, modifier, color, fontSize, fontWeight != null, (defaults & 1 << 13) != 0 ? Integer.MAX_VALUE : maxLines);
    }

    public static void c(x0.f_2 text, Object modifier, long color, long fontSize, Object fontStyle, long letterSpacing, Object align,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object inline, Object onLayout, Object style,
            runtime.Composer c, int changed, int changed1, int defaults) {
        runtime.Widgets.text(c, text.toString(), modifier, color, fontSize, false, (defaults & 1 << 13) != 0 ? Integer.MAX_VALUE : maxLines);
    }
}
