package app.events;

import S1.u_2;
import S1.v_2;
import s1.n_2;

public final class EventHub {

    // Shared flow that drops the oldest event when its buffer is full.
    public final u_2 flow = v_2.a(1, R1.a_2.DROP_OLDEST);

    public final Object emit(Event event, y1.c_2 continuation) {
        u_2 sharedFlow = this.flow;
        Object result = sharedFlow.a(event, continuation);
        // The suspension marker is passed back unchanged so the caller suspends too; any other
        // result becomes n_2.a.
        return result == x1.a_2.COROUTINE_SUSPENDED ? result : n_2.a;
    }

    public final void post(Event event) {
        this.flow.q(event);
    }
}
