// Stand-in: kotlin.text toLongOrNull under a made-up name; the real StringsKt does the work.
package app.util;

import kotlin.text.StringsKt;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static Long toLongOrNull(String text, int radix) {
        return StringsKt.toLongOrNull(text, radix);
    }
}
