// Stands in for Compose's material3 Text under a made-up name.
package material;

public class InfoRow {
    public static void text(String text, Object modifier, long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, runtime.Composer c, int changed, int changed1,
            int defaults) {
        D.q1_2.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines,
                style, c, changed, changed1, defaults);
    }
}
