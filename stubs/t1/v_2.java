// Stand-in: kotlin.collections.IndexedValue under its R8 name (a = index, b = value).
package t1;

public final class v_2 {
    public final int a;
    public final Object b;

    public v_2(int index, Object value) {
        this.a = index;
        this.b = value;
    }
}
