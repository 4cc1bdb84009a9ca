// Stand-in: kotlin.collections.MapsKt.toMap (l: pairs to a map in order) and CoroutineContext.Element's defaults (f, i, j) under their R8 name.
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

    /** CoroutineContext.Element's get, minusKey and plus (f, i, j) on the R8 context names. */
    public static w1.f_2 f(w1.f_2 element, w1.g_2 key) {
        return element.key() == key ? element : null;
    }

    public static w1.h_2 i(w1.f_2 element, w1.g_2 key) {
        return element.key() == key ? w1.h_2.EMPTY : element;
    }

    public static w1.h_2 j(w1.f_2 element, w1.h_2 context) {
        return context == w1.h_2.EMPTY ? element : (w1.h_2) context.x(element, w1.CombinedContext.PLUS);
    }
}
