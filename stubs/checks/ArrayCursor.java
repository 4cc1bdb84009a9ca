// Stand-in: kotlin.jvm.internal.ArrayIterator under a made-up name; the same iterator as G1.a_2.
package checks;

import java.util.Iterator;

public final class ArrayCursor implements Iterator<Object> {
    private final Iterator<Object> items;

    public ArrayCursor(int kind, Object source) {
        this.items = new G1.a_2(kind, source);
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
