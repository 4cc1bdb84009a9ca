/*
 * Resumption frame for BoardConnection.measureRtt: l saves the result, sets the sign bit of label
 * and re-enters measureRtt with this frame.
 */
package app.recorder;

public final class SendStep extends y1.c_2 {
    public BoardConnection connection;
    public long start;
    public long end;
    public Object result;
    public int label;
    public final BoardConnection owner;

    public SendStep(BoardConnection owner, y1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.measureRtt(this);
    }
}
