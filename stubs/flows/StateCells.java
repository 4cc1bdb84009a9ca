// Stand-in: kotlinx.coroutines.flow.MutableStateFlow(value) under a made-up name.
package flows;

public final class StateCells {
    private StateCells() {
    }

    public static StateCell of(Object value) {
        return new StateCell(value);
    }
}
