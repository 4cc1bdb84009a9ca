// Stand-in: kotlinx.coroutines.flow.MutableSharedFlow under its R8 name (a = emit, q = tryEmit); a real flow does the work.
package S1;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public class u_2 implements MutableSharedFlow<Object> {
    protected final MutableSharedFlow<Object> flow;

    public u_2(MutableSharedFlow<Object> flow) {
        this.flow = flow;
    }

    public Object a(Object value, Continuation continuation) {
        return flow.emit(value, continuation);
    }

    public boolean q(Object value) {
        return flow.tryEmit(value);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return flow.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(Object value) {
        return flow.tryEmit(value);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return flow.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        flow.resetReplayCache();
    }

    @Override
    public List<Object> getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
