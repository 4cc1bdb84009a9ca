// Stand-in: foundation's interaction collector (collectIsPressedAsState, kind 5) under a made-up name: keeps the events not yet ended, and the state shows whether any is.
package app.common;

import app.events.Event;

public final class SuccessAction implements kotlinx.coroutines.flow.FlowCollector<Object> {
    final java.util.List<Object> started;
    final runtime.MutableState state;

    public SuccessAction(java.util.List<Object> started, int kind, runtime.MutableState state) {
        this.started = started;
        this.state = state;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Event ended = ((Event) value).ends();
        if (ended == null) started.add(value);
        else started.remove(ended);
        state.setValue(!started.isEmpty());
        return kotlin.Unit.INSTANCE;
    }
}
