// Stand-in: kotlinx.coroutines' IO dispatcher object under a made-up name (INSTANCE = Dispatchers.IO).
package scheduling;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcher {
    public static final CoroutineDispatcher INSTANCE = kotlinx.coroutines.Dispatchers.getIO();

    private IoDispatcher() {
    }
}
