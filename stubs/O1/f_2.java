// Stand-in: kotlin.text string functions under their R8 name; the real StringsKt does the work.
package O1;

import java.util.List;
import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    public static CharSequence A0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence C0(CharSequence text) {
        return StringsKt.trimStart(text);
    }

    /**
     * The defaults mask is ignored and startIndex and ignoreCase are used as passed, whereas
     * Kotlin's default-argument bridge puts 0 and false in place of masked ones.
     */
    public static int n0(int startIndex, int defaults, CharSequence text, String part, boolean ignoreCase) {
        return StringsKt.indexOf(text, part, startIndex, ignoreCase);
    }

    public static int o0(CharSequence text, char c, int startIndex, int defaults) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static boolean q0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static List w0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String x0(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String z0(String text, int count) {
        return StringsKt.take(text, count);
    }
}
