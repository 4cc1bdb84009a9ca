// Stand-in: kotlin.jvm.internal.ArrayIterator under its R8 name: iterates an array or any Iterable.
package G1;

import java.util.Arrays;
import java.util.Iterator;

public final class a_2 implements Iterator<Object> {
    private final Iterator<?> items;

    public a_2(int kind, Object source) {
        this.items = source instanceof Object[] ? Arrays.asList((Object[]) source).iterator() : ((Iterable<?>) source).iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
