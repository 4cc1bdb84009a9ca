// Stand-in: kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> under its R8 name; d() and invoke() are one call.
package F1;

public interface h_2 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object>, s1.c_2 {
    default Object d(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return invoke(p1, p2, p3, p4, p5);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return d(p1, p2, p3, p4, p5);
    }
}
