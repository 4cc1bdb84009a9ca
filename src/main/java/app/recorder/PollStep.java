/*
 * Resumption frame for BoardConnection.pingLoop: l saves the result, sets the sign bit of label
 * and calls pingLoop with owner and this frame.
 */
package app.recorder;

public final class PollStep extends y1.c_2 {
    public BoardConnection connection;
    public long timestamp;
    public Object result;
    public int label;
    public final BoardConnection owner;

    public PollStep(BoardConnection owner, y1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return BoardConnection.pingLoop(this.owner, this);
    }
}
