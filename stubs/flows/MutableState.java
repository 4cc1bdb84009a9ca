// Stand-in: kotlinx.coroutines.flow.MutableStateFlow under a made-up name (updateState(null, v) sets v, else compare-and-set).
package flows;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface MutableState extends kotlinx.coroutines.flow.MutableStateFlow<Object> {
    @Override
    Object collect(FlowCollector collector, Continuation continuation);

    default boolean updateState(Object expect, Object value) {
        if (expect != null) return compareAndSet(expect, value);
        setValue(value);
        return true;
    }
}
