// Stands in for an R8-merged Function1 under the name N1.i_2 (kind 26: a lazy list item's key; here the item itself).
package N1;

public final class i_2 implements F1.c_2 {
    public i_2(int kind) {
    }

    @Override
    public Object h(Object item) {
        return item;
    }
}
