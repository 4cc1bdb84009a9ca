// Stand-in: kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> under its R8 name; e() and invoke() are one call.
package F1;

public interface g_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>, s1.c_2 {
    default Object e(Object p1, Object p2, Object p3, Object p4) {
        return invoke(p1, p2, p3, p4);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return e(p1, p2, p3, p4);
    }
}
