// Stand-in: kotlin.collections.EmptyList under a made-up name.
package seq;

import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
