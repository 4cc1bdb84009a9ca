// Stand-in: kotlinx.coroutines.flow.FlowCollector under its R8 name; a() and emit() are one call.
package S1;

import kotlin.coroutines.Continuation;

public interface f_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object a(Object value, w1.c_2 continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return a(value, y1.Continuations.of(continuation));
    }
}
