// Stands in for foundation's LazyListScope.items(list) key lambda under an R8 name: the key of the item at an index.
package app.render;

public final class V_2 implements F1.c_2 {
    final kotlin.jvm.functions.Function1 keyOf;
    final java.util.List items;

    public V_2(kotlin.jvm.functions.Function1 keyOf, int kind, java.util.List items) {
        this.keyOf = keyOf;
        this.items = items;
    }

    @Override
    public Object h(Object index) {
        return keyOf.invoke(items.get((Integer) index));
    }
}
