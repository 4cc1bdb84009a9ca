// Stand-in: kotlin.collections listOf(element) under a made-up name.
package lists;

import java.util.List;

public final class Sets {
    private Sets() {
    }

    public static List listOf(Object item) {
        return kotlin.collections.CollectionsKt.listOf(item);
    }
}
