package app.recording;

/** Switch handler (kind 12): flips the Boolean the state holds. */
public final class ToggleStateAction implements F1.a_2 {
    public final runtime.MutableState state;
    public final int kind;

    public ToggleStateAction(runtime.MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object b() {
        state.setValue(!(Boolean) state.getValue());
        return s1.n_2.a;
    }
}
