// Stand-in: kotlinx.coroutines' default scheduler under a made-up name: dispatches on the real dispatcher.
package scheduling;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class Scheduler extends CoroutineDispatcher {
    private final CoroutineDispatcher dispatcher;

    public Scheduler(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
