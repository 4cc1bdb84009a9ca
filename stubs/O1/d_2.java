// Stand-in: kotlin.collections.ReversedListReadOnly (asReversed) under its R8 name: a reversed view of a list.
package O1;

import java.util.AbstractList;
import java.util.List;

public final class d_2 extends AbstractList<Object> {
    private final List<?> items;
    private final List<?> reversed;

    public d_2(int kind, List<?> items) {
        this.items = items;
        this.reversed = kotlin.collections.CollectionsKt.asReversed(items);
    }

    @Override
    public Object get(int index) {
        return reversed.get(index);
    }

    @Override
    public java.util.Iterator<Object> iterator() {
        return new Q.z_2(items.listIterator(items.size()));
    }

    @Override
    public int size() {
        return reversed.size();
    }
}
