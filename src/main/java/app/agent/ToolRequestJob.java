/*
 * Coroutine body that runs one tool call. It reads the tool name and input from the request
 * object, dispatches by name to a CanTools function over the agent's SampleStore, and returns that
 * function's result. Unknown names and InvalidArgumentException become error results, and any
 * other throwable propagates unchanged.
 */
package app.agent;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.canlog.SampleStore;

public final class ToolRequestJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JSONObject request;
    public final ClaudeAgent handler;

    public ToolRequestJob(JSONObject $request, ClaudeAgent $monitor, Continuation $completion) {
        super(2, $completion);
        this.request = $request;
        this.handler = $monitor;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ToolRequestJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToolRequestJob(this.request, this.handler, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            JSONObject it = this.request;
            // getString throws JSONException when name is missing, and the outer catch passes that
            // exception through unchanged.
            String name = it.getString("name");
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            // A missing or non-object input becomes an empty object, so every tool receives a
            // JSONObject.
            JSONObject input = it.optJSONObject("input");
            if (input == null) {
                input = new JSONObject();
            }
            // The cast fails with ClassCastException if the agent's monitor is not a SampleStore.
            SampleStore bt = (SampleStore) this.handler.monitor;
            Intrinsics.checkNotNullParameter(bt, "monitor");
            try {
                switch (name) {
                    case "estado_da_gravacao":
                        return CanTools.statusGravacao(bt);
                    case "tabela_ids":
                        return CanTools.tabelaIds(input, bt);
                    case "traco_id":
                        return CanTools.lookFrames(input, bt);
                    case "marcar_base":
                        return CanTools.markBase(bt);
                    case "decodificar_sinal":
                        return CanTools.testDecoding(input, bt);
                    case "comparar_com_base":
                        return CanTools.compareWithBase(input, bt);
                    default:
                        return CanTools.errorResult("ferramenta desconhecida: " + name, "ferramenta desconhecida");
                }
            } catch (InvalidArgumentException e) {
                String string = e.getMessage();
                // The error text comes from the exception's message, with a fixed text used when
                // the message is null.
                return CanTools.errorResult(string == null ? "argumento inválido" : string, "pedido inválido");
            }
        } catch (Throwable undeclared) {
            // Rethrows any other failure as it is, without wrapping, checked ones included.
            throw sneakyThrow(undeclared);
        }
    }

    /** Relança a exceção sem exigir que ela seja declarada. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so Java's checked-exception rule
        // does not apply; the cast is erased and the original throwable is thrown.
        throw (T) thrown;
    }
}
