/*
 * A no-argument callback whose b sets the held state to null and returns the shared unit result;
 * invoking it again repeats the same effect.
 */
package app.recording;

/** Dismiss handler (kind 8): empties the state. */
public final class ClearStateAction implements F1.a_2 {
    public final runtime.MutableState state;
    public final int kind;

    public ClearStateAction(runtime.MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object b() {
        state.setValue(null);
        return s1.n_2.a;
    }
}
