// Stand-in: kotlinx.coroutines.CancellableContinuation under its R8 name (a = cancel).
package P1;

public interface l0 extends kotlinx.coroutines.CancellableContinuation<Object> {
    default boolean a(Throwable cause) {
        return cancel(cause);
    }
}
