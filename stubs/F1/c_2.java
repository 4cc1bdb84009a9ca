// Stand-in: kotlin.jvm.functions.Function1<Object, Object> under its R8 name; h() and invoke() are one call.
package F1;

public interface c_2 extends functions.Callback1 {
    default Object h(Object p1) {
        return invoke(p1);
    }

    @Override
    default Object invoke(Object p1) {
        return h(p1);
    }
}
