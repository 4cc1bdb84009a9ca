// Stand-in: kotlin.coroutines.CombinedContext (a context plus one element) under the R8 context names.
package w1;

public final class CombinedContext implements h_2 {
    final h_2 left;
    final f_2 element;

    public CombinedContext(h_2 left, f_2 element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public f_2 g(g_2 key) {
        return element.key() == key ? element : left.g(key);
    }

    @Override
    public h_2 i(g_2 key) {
        if (element.key() == key) return left;
        h_2 rest = left.i(key);
        return rest == left ? this : rest == EMPTY ? element : new CombinedContext(rest, element);
    }

    @Override
    public Object x(Object initial, F1.e_2 operation) {
        return operation.g(left.x(initial, operation), element);
    }

    @Override
    public h_2 s(h_2 context) {
        return context == EMPTY ? this : (h_2) context.x(this, PLUS);
    }

    /** Adds an element to a context, dropping any element of the same key. */
    public static final F1.e_2 PLUS = new F1.e_2() {
        @Override
        public Object g(Object sum, Object added) {
            h_2 rest = ((h_2) sum).i(((f_2) added).key());
            return rest == EMPTY ? added : new CombinedContext(rest, (f_2) added);
        }
    };
}
