/*
 * Continuation object for LoggerViewModel.connectWithRetries, holding its owner and the slots that
 * method uses between suspensions. Resuming stores the result and calls back into
 * connectWithRetries with this same object.
 */
package app.recording;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineState extends ContinuationImpl {
    public LoggerViewModel L$0;
    public String L$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public int label;
    public final LoggerViewModel owner;
    public Object result;

    public CoroutineState(LoggerViewModel loggerViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = loggerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        List list = LoggerViewModel.defaultItems;
        // A null first argument is passed because the resumed call takes its state from this
        // continuation.
        return this.owner.connectWithRetries(null, this);
    }
}
