/*
 * Coroutine body whose single action is to call syncBoard on the captured LoggerViewModel. invoke
 * creates a fresh copy through create and runs its body at once; since the body has no suspension
 * point, syncBoard has been called by the time invoke returns Unit.
 */
package app.recording;

import app.core.FontSupport;
import w1.Continuation;
import y1.SuspendLambda;

public final class FlushCoroutine extends SuspendLambda implements F1.Function2 {

    public final LoggerViewModel this$0;

    public FlushCoroutine(LoggerViewModel loggerViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = loggerViewModel;
    }

    @Override // F1.Function2
    public final Object invoke(Object obj, Object obj2) {
        FlushCoroutine coroutine = (FlushCoroutine) create((P1.CoroutineScope) obj, (Continuation) obj2);
        s1.Unit unit = s1.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // y1.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlushCoroutine(this.this$0, continuation);
    }

    @Override // y1.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        FontSupport.throwIfFailure(obj);
        this.this$0.syncBoard();
        return s1.Unit.INSTANCE;
    }
}
