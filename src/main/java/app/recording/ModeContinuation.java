/*
 * Saved state for LoggerViewModel.connectWithMode: L$0, L$1, L$2 and Z$0 are typed slots for that
 * method, result keeps the value it resumed with, and label tracks progress.
 */
package app.recording;

import app.recorder.BoardConnection;
import java.util.List;
import y1.ContinuationImpl;

public final class ModeContinuation extends ContinuationImpl {

    public LoggerViewModel L$0;
    public String L$1;
    public BoardConnection L$2;
    public boolean Z$0;
    public Object result;
    public int label;
    public final LoggerViewModel this$0;

    public ModeContinuation(LoggerViewModel loggerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loggerViewModel;
    }

    @Override // y1.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label gets its sign bit set before connectWithMode is re-entered with this object, null
        // and false.
        this.label |= Integer.MIN_VALUE;
        List list = LoggerViewModel.stepNames;
        return this.this$0.connectWithMode(null, false, this);
    }
}
