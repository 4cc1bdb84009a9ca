package app.recording;

/** Text-field handler: stores the typed value in the state (kind 7, the event note). */
public final class ValueUpdater implements F1.c_2 {
    public final G.c0_2 state;
    public final int kind;

    public ValueUpdater(G.c0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object h(Object value) {
        state.setValue(value);
        return s1.n_2.a;
    }
}
