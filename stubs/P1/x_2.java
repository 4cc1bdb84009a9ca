// Stand-in: kotlinx.coroutines.CoroutineScope under its R8 name (m = coroutineContext).
package P1;

public interface x_2 extends kotlinx.coroutines.CoroutineScope {
    default kotlin.coroutines.CoroutineContext m() {
        return getCoroutineContext();
    }
}
