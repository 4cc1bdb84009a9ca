// Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under its R8 name (l = invokeSuspend).
package y1;

public abstract class c_2 extends ContinuationImpl {
    protected c_2(kotlin.coroutines.Continuation<?> completion) {
        super(completion);
    }

    public abstract Object l(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return l(result);
    }
}
