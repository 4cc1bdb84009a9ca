// Stand-in: the R8 lambda ViewParent::getParent (l) under its R8 name.
package W0;

public final class q_2 implements F1.c_2 {
    public static final q_2 l = new q_2();

    @Override
    public Object h(Object parent) {
        return ((android.view.ViewParent) parent).getParent();
    }
}
