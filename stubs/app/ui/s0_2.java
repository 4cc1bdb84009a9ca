// Stands in for foundation's LazyListScope.items(list) content-type lambda under an R8 name (kind 3: the default, no type).
package app.ui;

public final class s0_2 implements F1.c_2 {
    public s0_2(int kind, java.util.List items) {
    }

    @Override
    public Object h(Object index) {
        return null;
    }
}
