// Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under a made-up package; the real class does the work.
package y1;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements w1.Continuation {
    protected ContinuationImpl(kotlin.coroutines.Continuation<?> completion) {
        super(Continuations.of(completion));
    }
}
