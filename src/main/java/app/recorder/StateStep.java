/*
 * Resumption frame for BoardConnection.connect: l saves the result, sets the sign bit of label and
 * re-enters the static connect with owner and this frame.
 */
package app.recorder;

import app.device.model.BoardInfo;

public final class StateStep extends y1.c_2 {
    public BoardConnection connection;
    public BoardInfo info;
    public Object result;
    public int label;
    public final BoardConnection owner;

    public StateStep(BoardConnection owner, y1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return BoardConnection.connect(this.owner, this);
    }
}
