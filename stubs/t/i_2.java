// Stand-in: kotlin list and comparison helpers under their R8 name; the real library does the work.
package t;

import java.util.Comparator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class i_2 {
    private i_2() {
    }

    @SafeVarargs
    public static Comparator e(Function1... selectors) {
        return kotlin.comparisons.ComparisonsKt.compareBy(selectors);
    }

    public static int f(Comparable first, Comparable second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }

    public static List h(Object item) {
        return kotlin.collections.CollectionsKt.listOf(item);
    }
}
