// Stand-in: kotlin.enums.EnumEntries under its R8 name: the entries of an enum as a list.
package z1;

import java.util.AbstractList;
import java.util.Iterator;

public final class a_2 extends AbstractList<Object> {
    private final Object[] entries;

    public a_2(Object[] entries) {
        this.entries = entries.clone();
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }

    @Override
    public Iterator<Object> iterator() {
        return new G1.a_2(1, entries);
    }
}
