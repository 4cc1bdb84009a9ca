/*
 * Saved state for LoggerViewModel.reconnectLoop: L$0, L$1, the Iterator in L$2, J$0 and I$0 are
 * slots for that method, with result and label tracking resumption.
 */
package app.recording;

import java.util.Iterator;
import y1.ContinuationImpl;

public final class StatusContinuation extends ContinuationImpl {

    public LoggerViewModel L$0;
    public String L$1;
    public Iterator L$2;
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final LoggerViewModel this$0;

    public StatusContinuation(LoggerViewModel loggerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loggerViewModel;
    }

    @Override // y1.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes through the static reconnectLoop, passing the view model and this object.
        return LoggerViewModel.reconnectLoop(this.this$0, this);
    }
}
