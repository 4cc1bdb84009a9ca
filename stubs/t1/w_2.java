// Stand-in: kotlin.collections.MapsKt.toMap under its R8 name: pairs (s1.g_2) to a map in order.
package t1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class w_2 {
    private w_2() {
    }

    /** Compose's TextStyle.resolveDefaults: this stand-in's style has no defaults to fill. */
    public static x0.I_2 k(x0.I_2 style, J0.k_2 direction) {
        return style;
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
