/*
 * Streaming-text callback. Each delta is appended to a shared buffer, and at most every 60 ms the
 * whole text so far replaces one history entry and the agent's listener is notified.
 */
package app.agent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ProgressSink implements Function1 {
    public final Ref.ObjectRef buffer;
    public final Ref.LongRef lastFlushMs;
    public final ClaudeAgent store;
    public final int index;

    public ProgressSink(Ref.ObjectRef buffer, Ref.LongRef lastFlushMs, ClaudeAgent store, int index) {
        this.buffer = buffer;
        this.lastFlushMs = lastFlushMs;
        this.store = store;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        String delta = (String) obj;
        Intrinsics.checkNotNullParameter(delta, "delta");
        ((StringBuilder) this.buffer.element).append(delta);
        long now = System.currentTimeMillis();
        // With the last flush at 1,000, a delta at 1,030 is only buffered, while one at 1,065
        // passes the check and is shown together with the earlier delta.
        if (now - this.lastFlushMs.element >= 60) {
            this.lastFlushMs.element = now;
            ClaudeAgent agent = this.store;
            ArrayList history = (ArrayList) agent.history;
            String text = ((StringBuilder) this.buffer.element).toString();
            Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
            TextMessage message = new TextMessage(text);
            // The index must already exist in history, because ArrayList.set throws otherwise.
            history.set(this.index, message);
            agent.notifyListener();
        }
        return Unit.INSTANCE;
    }
}
