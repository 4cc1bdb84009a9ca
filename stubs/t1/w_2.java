// Stand-in: kotlin.collections.MapsKt.toMap under its R8 name: pairs (s1.g_2) to a map in order.
package t1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class w_2 {
    private w_2() {
    }

    public static Map l(Iterable pairs) {
        Map result = new LinkedHashMap();
        for (Object item : pairs) {
            s1.g_2 pair = (s1.g_2) item;
            result.put(pair.d, pair.e);
        }
        return result;
    }
}
