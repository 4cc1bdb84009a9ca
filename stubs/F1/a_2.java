// Stand-in: kotlin.jvm.functions.Function0<Object> under its R8 name; b() and invoke() are one call.
package F1;

public interface a_2 extends functions.Callback0 {
    default Object b() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return b();
    }
}
