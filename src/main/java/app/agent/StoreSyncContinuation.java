/*
 * Suspension state for ClaudeAgent.runLoop that keeps the agent, a round number and an index
 * across suspensions. invokeSuspend records the resumed value, sets label's sign bit to mark a
 * resumption and calls runLoop again.
 */
package app.agent;

import org.json.JSONException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreSyncContinuation extends ContinuationImpl {
    public ClaudeAgent captured;
    public int round;
    public int i;
    public Object result;
    public int label;
    public final ClaudeAgent this$0;

    public StoreSyncContinuation(ClaudeAgent $this, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runLoop(this);
    }
}
