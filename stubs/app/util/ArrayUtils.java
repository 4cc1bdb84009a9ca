// Stand-in: kotlin.collections array functions under a made-up name; the real ArraysKt does the work.
package app.util;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List asList(Object[] items) {
        return ArraysKt.asList(items);
    }
}
