// Stands in for an R8-merged lazy list item content lambda (item scope, index, composer, changed) under the name F0.c_2; its body is not in the tree, so an item shows nothing.
package F0;

public final class c_2 implements F1.g_2 {
    public c_2(int kind, java.util.List items) {
    }

    @Override
    public Object e(Object scope, Object index, Object composer, Object changed) {
        return s1.n_2.a;
    }
}
