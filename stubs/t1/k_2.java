// Stand-in: kotlin.collections CollectionsKt under its R8 name; here only y = getOrNull(index, list).
package t1;

import java.util.List;

public final class k_2 {
    private k_2() {
    }

    public static Object y(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
