/*
 * Holds the suspended state of Uploader.withRetry: the action, the progress sink and an index.
 */
package app.recordings;

/** Estado de continuação de Uploader.withRetry. */
public final class ResumeStateB extends y1.c_2 {
    public F1.e_2 progress;
    public F1.a_2 action;
    public int index;
    public Object input;
    public int state;
    public final Uploader owner;

    public ResumeStateB(Uploader owner, y1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object data) throws ApiException {
        this.input = data;
        state |= Integer.MIN_VALUE;
        return owner.withRetry(null, null, this);
    }
}
