// Stand-in: kotlin.jvm.functions.Function2<Object, Object, Object> under its R8 name; g() and invoke() are one call.
package F1;

public interface e_2 extends functions.Callback2 {
    default Object g(Object p1, Object p2) {
        return invoke(p1, p2);
    }

    @Override
    default Object invoke(Object p1, Object p2) {
        return g(p1, p2);
    }
}
