/*
 * Resumption frame for BoardConnection.requestWithRetry: l saves the result, sets the sign bit of
 * label, and re-enters that method with zero, three nulls and this frame as arguments.
 */
package app.recorder;

public final class ReadChunkStep extends y1.c_2 {
    public BoardConnection connection;
    public byte[] payload;
    public F1.a_2 action;
    public F1.c_2 callback;
    public int attempt;
    public int command;
    public Object result;
    public int label;
    public final BoardConnection owner;

    public ReadChunkStep(BoardConnection owner, y1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestWithRetry(0, null, null, null, this);
    }
}
