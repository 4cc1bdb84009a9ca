/*
 * Suspension state for ClaudeAgent.runToolUses, holding the blocks and results arrays, the current
 * object, an index and a count. invokeSuspend stores the resumed value, sets label's sign bit to
 * mark a resumption, and re-enters runToolUses with null as its argument.
 */
package app.agent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreWriteContinuation extends ContinuationImpl {
    public ClaudeAgent repository;
    public JSONArray blocks;
    public JSONArray results;
    public JSONObject obj;
    public int i;
    public int count;
    public Object result;
    public int label;
    public final ClaudeAgent this$0;

    public StoreWriteContinuation(ClaudeAgent $this, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws JSONException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runToolUses(null, this);
    }
}
