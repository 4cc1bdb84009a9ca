// Stand-in: kotlin.collections.IndexingIterator under its R8 name (e = the wrapped iterator).
package N1;

import java.util.Iterator;

public final class l_2 implements Iterator<Object> {
    public final Iterator<?> e;
    private int index;

    public l_2(Iterator<?> wrapped) {
        this.e = wrapped;
    }

    @Override
    public boolean hasNext() {
        return e.hasNext();
    }

    @Override
    public Object next() {
        return new t1.v_2(index++, e.next());
    }
}
