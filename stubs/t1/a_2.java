// Stand-in: kotlin.collections.AbstractCollection under its R8 name.
package t1;

public abstract class a_2 extends kotlin.collections.AbstractCollection<Object> {
    protected a_2() {
    }
}
