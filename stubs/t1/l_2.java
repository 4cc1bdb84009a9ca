// Stand-in: kotlin.collections listOf(vararg) under its R8 name (l).
package t1;

import java.util.Arrays;
import java.util.List;

public final class l_2 {
    private l_2() {
    }

    public static List l(Object... elements) {
        return Arrays.asList(elements);
    }
}
