// Stands in for Compose's snapshot MutableIntState: a write of a new value schedules one recomposition.
package runtime;

public final class IntStateImpl implements G.MutableIntState {
    private volatile int value;

    public IntStateImpl(int value) {
        this.value = value;
    }

    @Override
    public int g() {
        return value;
    }

    @Override
    public void h(int v) {
        if (value == v) return;
        value = v;
        Composer.invalidateAll();
    }

    @Override
    public void setIntValue(int v) {
        h(v);
    }
}
