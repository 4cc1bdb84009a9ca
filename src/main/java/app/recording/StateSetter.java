package app.recording;

/** Opens the condition picker: kind 9 for the start filter (true), 10 for the stop filter (false). */
public final class StateSetter implements F1.a_2 {
    public final runtime.MutableState state;
    public final int kind;

    public StateSetter(runtime.MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object b() {
        state.setValue(kind == 9);
        return s1.n_2.a;
    }
}
