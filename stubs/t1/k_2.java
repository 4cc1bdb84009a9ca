// Stand-in: kotlin.collections iterable/list functions under their R8 name; the real CollectionsKt does the work.
package t1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class k_2 {
    private k_2() {
    }

    /** joinToString; a null separator, prefix or postfix takes Kotlin's default. */
    public static String B(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        // The defaults bit mask is ignored here: Kotlin's generated default-argument method takes
        // each default whose bit is set, while this stub takes one only where the argument is
        // null.
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static Object D(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    public static <T extends Comparable<? super T>> T E(Iterable<? extends T> items) {
        return CollectionsKt.minOrNull(items);
    }

    public static ArrayList G(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    public static List I(long[] items) {
        return ArraysKt.toList(items);
    }

    public static N1.k_2 Q(Iterable items) {
        return new N1.k_2(items);
    }

    public static List J(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List L(int count, List items) {
        return CollectionsKt.takeLast(items, count);
    }

    public static List N(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List u(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static Object w(List items) {
        return CollectionsKt.first(items);
    }

    public static Object x(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static Object y(int index, List items) {
        return CollectionsKt.getOrNull(items, index);
    }
}
