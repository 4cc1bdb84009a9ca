// Stands in for Compose's snapshot MutableIntState: a write of a new value schedules one recomposition.
package runtime;

public final class IntStateImpl extends Observed implements G.MutableIntState {
    private volatile int value;

    public IntStateImpl(int value) {
        this.value = value;
    }

    @Override
    public int g() {
        read();
        return value;
    }

    @Override
    public void h(int v) {
        if (value == v) return;
        value = v;
        written();
    }

    @Override
    public void setIntValue(int v) {
        h(v);
    }
}
