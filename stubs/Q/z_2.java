// Stand-in: kotlin.collections.ReversedListReadOnly's iterator under its R8 name (e = a list iterator walked backwards).
package Q;

import java.util.Iterator;
import java.util.ListIterator;

public final class z_2 implements Iterator<Object> {
    public final ListIterator<?> e;

    public z_2(ListIterator<?> fromEnd) {
        this.e = fromEnd;
    }

    @Override
    public boolean hasNext() {
        return e.hasPrevious();
    }

    @Override
    public Object next() {
        return e.previous();
    }
}
