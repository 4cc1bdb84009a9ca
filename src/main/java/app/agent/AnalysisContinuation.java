/*
 * Suspension state for SecureVault.process. The fields keep the vault, the parsed array, two
 * result refs, counters and the last resumed value across suspension points, and label records
 * where process must resume.
 */
package app.agent;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

import app.security.SecureVault;

public final class AnalysisContinuation extends ContinuationImpl {
    public SecureVault vault;
    public Object arquivos;
    public JSONArray arr;
    public Ref.ObjectRef itemsRef;
    public Ref.ObjectRef usageRef;
    public int i;
    public long l;
    public Object result;
    public int label;
    public final SecureVault this$0;

    public AnalysisContinuation(SecureVault $this, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws LoadException, JSONException {
        this.result = $result;
        // Setting the sign bit marks this call as a resumption, so process continues from the
        // saved fields rather than from its null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, null, this);
    }
}
