// Stand-in: kotlin.collections in-place sort under a made-up name; the real CollectionsKt does the work.
package app.util;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static void sortWith(List items, Comparator comparator) {
        CollectionsKt.sortWith(items, comparator);
    }
}
