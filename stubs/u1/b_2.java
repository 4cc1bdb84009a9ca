// Stand-in: kotlin.collections.builders.ListBuilder under its R8 name (e = size, f = read-only, f() = check mutable, g = empty).
package u1;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Only add changes the list here; set and remove throw, unlike Kotlin's ListBuilder.
 */
public final class b_2 extends AbstractList<Object> {
    public static final b_2 g = new b_2(0);
    private final ArrayList<Object> items;
    public int e;
    public boolean f;

    static {
        g.f = true;
    }

    public b_2(int capacity) {
        this.items = new ArrayList<>(capacity);
    }

    public void f() {
        if (f) throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(Object value) {
        f();
        items.add(value);
        e = items.size();
        return true;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return e;
    }
}
