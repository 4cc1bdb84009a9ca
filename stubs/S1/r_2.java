// Stand-in: kotlinx.coroutines.flow.StateFlow under its R8 name.
package S1;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface r_2 extends kotlinx.coroutines.flow.StateFlow<Object> {
    @Override
    Object collect(FlowCollector collector, Continuation continuation);
}
