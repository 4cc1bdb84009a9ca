// Stand-in: Compose's MutableVector under its R8 name: b add, h contains, l isNotEmpty, n removeAt, f size.
package I;

public class d_2 extends vectors.ObjectVector {
    public int f;

    public d_2(Object[] content) {
        super(content);
    }

    @Override
    public void add(Object element) {
        super.add(element);
        f = size;
    }

    @Override
    public Object removeAt(int index) {
        Object removed = super.removeAt(index);
        f = size;
        return removed;
    }

    public void b(Object element) {
        add(element);
    }

    public boolean h(Object element) {
        return contains(element);
    }

    public boolean l() {
        return isNotEmpty();
    }

    public Object n(int index) {
        return removeAt(index);
    }
}
