package app.lambdas;

import app.recording.WorkingState;

/** Progress-bar fraction (kind 3): bytes done over the total of the upload step. */
public final class CaseLambda implements F1.a_2 {
    public final int kind;
    public final WorkingState state;

    public CaseLambda(int kind, WorkingState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object b() {
        return (float) state.done / state.total;
    }
}
