/*
 * Continuation tied to a RecorderApi that, when resumed, re-enters owner.stepD with itself.
 */
package app.recorder;

public final class StepDContinuation extends y1.c_2 {
    public Object target;
    public int index;
    public final RecorderApi owner;

    public StepDContinuation(RecorderApi recorderApi, y1.c_2 continuation) {
        super(continuation);
        this.owner = recorderApi;
    }

    @Override
    public final Object l(Object obj) {
        this.target = obj;
        // stepD gets null as its first argument, and target carries the resumed value.
        this.index |= Integer.MIN_VALUE;
        return this.owner.stepD(null, this);
    }
}
