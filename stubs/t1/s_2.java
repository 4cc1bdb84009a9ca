// Stand-in: kotlin.collections.EmptyList under its R8 name (d = the empty list).
package t1;

import java.util.List;

public final class s_2 {
    public static final List d = kotlin.collections.CollectionsKt.emptyList();

    private s_2() {
    }
}
