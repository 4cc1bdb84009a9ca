// Stand-in: kotlin.collections lastIndex under a made-up name.
package collections;

import java.util.List;

public final class Indices {
    private Indices() {
    }

    public static int lastIndex(List items) {
        return kotlin.collections.CollectionsKt.getLastIndex(items);
    }
}
