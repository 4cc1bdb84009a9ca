// Stand-in: kotlin.collections list builders under their R8 name; the real CollectionsKt does the work.
package t1;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    public static int k(List items) {
        return CollectionsKt.getLastIndex(items);
    }

    public static List l(Object... items) {
        return CollectionsKt.listOf(items);
    }

    public static void o() {
        CollectionsKt.throwIndexOverflow();
    }
}
