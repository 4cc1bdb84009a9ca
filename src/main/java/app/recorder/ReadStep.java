/*
 * Resumption frame for BoardConnection.request: l saves the result, sets the sign bit of label,
 * and re-enters request with zero, null, 0L and this frame.
 */
package app.recorder;

public final class ReadStep extends y1.c_2 {
    public BoardConnection connection;
    public P1.n_2 pending;
    public long deadline;
    public int command;
    public Object result;
    public int label;
    public final BoardConnection owner;

    public ReadStep(BoardConnection owner, y1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.request(0, null, 0L, this);
    }
}
