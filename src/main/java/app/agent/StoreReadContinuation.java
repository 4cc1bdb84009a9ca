/*
 * Suspension state for ClaudeAgent.sendMessage. invokeSuspend saves the resumed value, sets
 * label's sign bit to mark a resumption, and re-enters sendMessage with null, relying on the saved
 * fields instead.
 */
package app.agent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreReadContinuation extends ContinuationImpl {
    public ClaudeAgent repository;
    public Object result;
    public int label;
    public final ClaudeAgent this$0;

    public StoreReadContinuation(ClaudeAgent $this, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendMessage(null, this);
    }
}
