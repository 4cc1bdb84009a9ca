// Stand-in: kotlin.collections mapOf(vararg pairs) under a made-up name: keeps the pairs' order.
package collections;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TextLayoutUtils {
    private TextLayoutUtils() {
    }

    public static Map mapOf(tuples.NamedCode[] pairs) {
        Map result = new LinkedHashMap();
        for (tuples.NamedCode pair : pairs) result.put(pair.first, pair.second);
        return result;
    }
}
