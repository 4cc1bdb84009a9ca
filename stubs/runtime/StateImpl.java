// Stands in for Compose's snapshot MutableState: one object for every state name; a write of a new value schedules one pass of the compositions that read it.
package runtime;

import java.util.Objects;

@SuppressWarnings("rawtypes")
public class StateImpl extends Observed implements G.MutableState, androidx.compose.runtime.MutableState {
    private volatile Object value;

    public StateImpl(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        read();
        return value;
    }

    @Override
    public void setValue(Object v) {
        if (Objects.equals(value, v)) return;
        value = v;
        written();
    }

    @Override
    public String toString() {
        return "MutableState(" + value + ")";
    }
}
