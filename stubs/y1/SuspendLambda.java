// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under a made-up package; the real class does the work.
package y1;

/**
 * Kotlin's create goes to the abstract one with rewrapped scope and continuation.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements w1.Continuation {
    protected SuspendLambda(int arity, kotlin.coroutines.Continuation<?> completion) {
        super(arity, Continuations.of(completion));
    }

    public abstract w1.Continuation create(Object value, w1.Continuation completion);

    @Override
    @SuppressWarnings("unchecked")
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (Object) create(Continuations.scope(value), Continuations.of(completion));
    }
}
