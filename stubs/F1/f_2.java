// Stand-in: kotlin.jvm.functions.Function3<Object, Object, Object, Object> under its R8 name; f() and invoke() are one call.
package F1;

public interface f_2 extends functions.Callback3 {
    default Object f(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return f(p1, p2, p3);
    }
}
