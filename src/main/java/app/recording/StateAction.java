package app.recording;

/** The click of an OK button that StateButtons shows (kinds 7 and 11 alike): it closes its dialog, setting the state to false. */
public final class StateAction implements F1.a_2 {
    public final G.c0_2 state;

    public StateAction(G.c0_2 state, int kind) {
        this.state = state;
    }

    @Override
    public Object b() {
        state.setValue(Boolean.FALSE);
        return s1.n_2.a;
    }
}
