/*
 * Saved state for LoggerViewModel.applyBoardConfig: L$0 and Z$0 are slots for that method, result
 * holds the resumed value and label the progress.
 */
package app.recording;

import java.util.List;
import y1.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {

    public LoggerViewModel L$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final LoggerViewModel this$0;

    public StepContinuation(LoggerViewModel loggerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loggerViewModel;
    }

    @Override // y1.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters applyBoardConfig with null, false and this
        // object.
        this.label |= Integer.MIN_VALUE;
        List list = LoggerViewModel.stepNames;
        return this.this$0.applyBoardConfig(null, false, this);
    }
}
