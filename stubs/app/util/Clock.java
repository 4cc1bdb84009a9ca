// Stand-in: kotlin.jvm.functions.Function0 under a made-up name; get() and invoke() are one call.
package app.util;

public interface Clock extends F1.Function0 {
    Object get();

    @Override
    default Object b() {
        return get();
    }
}
