/*
 * Carries the state of one paused call to owner.setEthernetListen. l records the incoming result,
 * sets label's sign bit, and re-enters setEthernetListen with a null first argument and this
 * object, returning what it returns.
 */
package app.recording;

import app.device.model.CanalInfo;
import java.util.List;

public final class SuspendingContinuation
extends y1.c_2 {
    public LoggerViewModel savedViewModel;
    public CanalInfo savedCanal;
    public String savedText;
    public Object result;
    public int label;
    public final LoggerViewModel owner;

    public SuspendingContinuation(LoggerViewModel loggerViewModel, y1.c_2 completion) {
        super(completion);
        this.owner = loggerViewModel;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        List stepNames = LoggerViewModel.stepNames;
        return this.owner.setEthernetListen(null, this);
    }
}
