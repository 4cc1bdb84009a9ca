// Stand-in: kotlinx.coroutines.flow.internal.SafeCollector under a made-up name (release = releaseIntercepted).
package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class SafeValueCollector implements FlowCollector<Object> {
    private final SafeCollector<Object> collector;

    public SafeValueCollector(FlowCollector<?> collector, CoroutineContext context) {
        this.collector = new SafeCollector<>((FlowCollector<Object>) collector, context);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }

    public void release() {
        collector.releaseIntercepted();
    }
}
