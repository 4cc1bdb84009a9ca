// Stand-in: kotlin.collections.IndexingIterable (withIndex) under its R8 name.
package N1;

import java.util.Iterator;

public final class k_2 implements Iterable<Object> {
    private final Iterable<?> items;

    public k_2(Iterable<?> items) {
        this.items = items;
    }

    @Override
    public Iterator<Object> iterator() {
        return new l_2(items.iterator());
    }
}
