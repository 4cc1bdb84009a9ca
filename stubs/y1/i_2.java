// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under its R8 name (i = create, l = invokeSuspend).
package y1;

public abstract class i_2 extends SuspendLambda {
    protected i_2(int arity, kotlin.coroutines.Continuation<?> completion) {
        super(arity, completion);
    }

    public abstract w1.c_2 i(Object value, w1.c_2 completion);

    public abstract Object l(Object result);

    @Override
    public final w1.Continuation create(Object value, w1.Continuation completion) {
        return (w1.Continuation) i(value, completion);
    }

    /** Function2.invoke as an undispatched withContext calls it, with the real scope and continuation. */
    public Object invoke(Object scope, Object completion) {
        return ((F1.e_2) this).g(Continuations.scope(scope), Continuations.of((kotlin.coroutines.Continuation<?>) completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return l(result);
    }
}
