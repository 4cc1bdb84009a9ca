// Stand-in: kotlinx.coroutines.flow.MutableStateFlow under a made-up name (update = updateState).
package flows;

public class StateCell extends S1.F_2 {
    public StateCell(Object initial) {
        super(initial);
    }

    public boolean update(Object expect, Object value) {
        return updateState(expect, value);
    }
}
