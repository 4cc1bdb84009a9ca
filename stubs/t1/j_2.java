// Stand-in: kotlin.collections array functions under their R8 name; the real ArraysKt does the work.
package t1;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class j_2 {
    private j_2() {
    }

    public static List B(Object[] items, Comparator comparator) {
        return ArraysKt.sortedWith(items, comparator);
    }

    public static List o(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static byte[] u(int from, int to, byte[] bytes) {
        return ArraysKt.copyOfRange(bytes, from, to);
    }

    public static String z(byte[] bytes, CharSequence separator, Function1 transform) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }
}
