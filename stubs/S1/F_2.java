// Stand-in: kotlinx.coroutines.flow.MutableStateFlow under its R8 name (i = set value, k = updateState); a real flow does the work.
package S1;

import kotlinx.coroutines.flow.MutableStateFlow;

public class F_2 extends u_2 implements flows.MutableState, r_2 {
    public F_2(Object initial) {
        super(kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial));
    }

    public void i(Object value) {
        setValue(value);
    }

    public boolean k(Object expect, Object value) {
        return updateState(expect, value);
    }

    @Override
    public Object getValue() {
        return ((MutableStateFlow<Object>) flow).getValue();
    }

    @Override
    public void setValue(Object value) {
        ((MutableStateFlow<Object>) flow).setValue(value);
    }

    @Override
    public boolean compareAndSet(Object expect, Object value) {
        return ((MutableStateFlow<Object>) flow).compareAndSet(expect, value);
    }
}
