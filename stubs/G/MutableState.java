// Stands in for Compose's MutableState<T> under a made-up name (the bottom of the chain of state names).
package G;

public interface MutableState<T> extends runtime.ValueState {
    @Override
    T getValue();
}
