// Stand-in: kotlinx.coroutines.internal.ScopeCoroutine under a made-up package.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ScopeCoroutine extends kotlinx.coroutines.internal.ScopeCoroutine<Object> {
    public ScopeCoroutine(CoroutineContext context, Continuation<Object> continuation) {
        super(context, continuation);
    }

    public final Object makeCompletingOnce(Object proposedUpdate) {
        return makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
    }
}
