// Stand-in: kotlin.text JVM string functions under their R8 name; the real StringsKt does the work.
package O1;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    public static String e0(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static String f0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean g0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static Long i0(String text, int radix) {
        return StringsKt.toLongOrNull(text, radix);
    }
}
