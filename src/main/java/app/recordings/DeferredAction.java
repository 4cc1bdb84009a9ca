/*
 * Runs one of fifteen deferred actions when b() is called, chosen by kind, with receiver and
 * argument cast to whatever types that kind needs. Kinds 0 and 1 post to the recordings API and
 * return the reply's JSON. Kinds 2 to 4 check whether a requested board setting already matches
 * the board's reported state and return a Boolean. Every other kind updates view-model state,
 * preferences or callbacks and returns n_2.a. If receiver or argument does not have the type that
 * kind casts to, the cast throws ClassCastException.
 */
package app.recordings;

import app.agent.ClaudeAgent;
import app.agent.ModelInfo;

import app.garrito.AppBridge;

import app.core.FontSupport;

import app.device.model.CanalConfig;
import app.device.model.CanalEstado;
import app.device.model.CartaoEstado;
import app.device.model.CartaoGrava;
import app.device.model.GatilhoConfig;
import app.device.model.GatilhoEstado;

import app.sync.HttpResponse;

import app.recorder.BoardConnection;
import app.recorder.Recording;

import app.recording.BttCanViewModel;
import app.recording.Destination;
import app.recording.LoggerScreensKt;
import app.recording.LoggerViewModel;

import G.c0_2;
import G.g0_2;



import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONObject;

import s1.n_2;

/** Cada valor de {@code kind} escolhe uma das ações abaixo. */
public final class DeferredAction implements F1.a_2 {
    /**
     * Selects the switch branch in b(). Values 0 to 13 have their own case, and any other value
     * takes the destination branch.
     */
    public final int kind;
    /**
     * Object the action works on: AppBridge, BoardConnection, a view model or a callback,
     * depending on kind.
     */
    public final Object receiver;
    /**
     * Payload for the action, such as a request body, id, requested config or UI state holder.
     */
    public final Object argument;

    public DeferredAction(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object b() {
        // Starts as true and is set to false by any failed check in kinds 2 to 4, which return it
        // boxed.
        boolean matches = true;
        Object found = null;
        n_2 unit = n_2.a;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                JSONObject body = (JSONObject) argument;
                G1.j_2.b(body);
                AppBridge appBridge = (AppBridge) receiver;
                // Creates a recording by posting the given body. ensureSuccess runs before the
                // body is read, so the JSON is only used after that check.
                HttpResponse apiResponse = AppBridge.send(appBridge, "POST", "can/gravacoes", body, null, null, null, null, 248);
                AppBridge.ensureSuccess(apiResponse);
                JSONObject result = apiResponse.json();
                if (result != null) {
                    return result;
                }
                // A reply with no JSON body becomes a 502 ApiException, which isRetryable treats
                // as retryable. The outer throw never runs, because sneakyThrow always throws; it
                // only tells the compiler the branch ends here.
                throw sneakyThrow(new ApiException(502, "O servidor respondeu de um jeito que o app não entendeu.", null));
            case 1:
                String id = (String) argument;
                G1.j_2.b(id);
                AppBridge appBridge2 = (AppBridge) receiver;
                // Marks recording id as finished by posting an empty JSON object. The reply is
                // handled exactly as in kind 0.
                HttpResponse apiResponse2 = AppBridge.send(appBridge2, "POST", "can/gravacoes/" + id + "/concluir", new JSONObject(), null, null, null, null, 248);
                AppBridge.ensureSuccess(apiResponse2);
                JSONObject result2 = apiResponse2.json();
                if (result2 != null) {
                    return result2;
                }
                throw sneakyThrow(new ApiException(502, "O servidor respondeu de um jeito que o app não entendeu.", null));
            case 2:
                BoardConnection boardConnection = (BoardConnection) receiver;
                boardConnection.getClass();
                CanalConfig canalConfig = (CanalConfig) argument;
                // A config with a nonzero snaplen never counts as applied. Only snaplen 0 goes on
                // to the channel comparison.
                if (canalConfig.snaplen == 0) {
                    Iterator it = ((Iterable) boardConnection.connectionFlow.getValue()).iterator();
                    while (true) {
                        if (!it.hasNext()) break;
                        Object next = it.next();
                        // Takes the first reported channel state whose canal equals the requested
                        // one. If none matches, found stays null and the result is false.
                        if (((CanalEstado) next).canal == canalConfig.canal) {
                            found = next;
                            break;
                        }
                    }
                    CanalEstado canalEstado = (CanalEstado) found;
                    // For an enabled channel, estado must be 1 or 2, modo must match, and bitrate
                    // must match unless the request gives 0. Example: requested modo 3 with
                    // bitrate 0, reported estado 2, modo 3, bitrate 500 gives true. A disabled
                    // request only needs estado 0.
                    if (canalEstado == null || (canalConfig.ligado ? !(canalEstado.estado == 2 || canalEstado.estado == 1) || canalEstado.modo != canalConfig.modo || (canalConfig.bitrate != 0 && canalEstado.bitrate != canalConfig.bitrate) : canalEstado.estado != 0)) {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
                return matches;
            case 3:
                GatilhoEstado gatilhoEstado = (GatilhoEstado) ((BoardConnection) receiver).versionFlow.getValue();
                if (gatilhoEstado != null) {
                    GatilhoConfig gatilhoConfig = (GatilhoConfig) argument;
                    // Disarm request: it matches as soon as armado is 0, and the stored config is
                    // not checked.
                    if (!gatilhoConfig.armar) {
                        if (gatilhoEstado.armado != 0) {
                            matches = false;
                        }
                    } else {
                        GatilhoConfig config = gatilhoEstado.config;
                        // Compara as duas configurações pelo conteúdo codificado.
                        if (config == null || gatilhoEstado.armado == 0 || !Arrays.equals(FontSupport.encode(GatilhoConfig.copy(config, 0, null, null, 0, 0L, 0, false, "", 0L, 1023)), FontSupport.encode(GatilhoConfig.copy(gatilhoConfig, 0, null, null, 0, 0L, 0, false, "", 0L, 1023)))) {
                            matches = false;
                        }
                    }
                } else {
                    matches = false;
                }
                return matches;
            case 4:
                CartaoEstado cartaoEstado = (CartaoEstado) ((BoardConnection) receiver).infoFlow.getValue();
                // Matches only when the board reports card info and its gravando flag equals the
                // requested iniciar.
                if (cartaoEstado == null || cartaoEstado.gravando != ((CartaoGrava) argument).iniciar) {
                    matches = false;
                }
                return matches;
            case 5:
                BttCanViewModel bttCanViewModel = (BttCanViewModel) receiver;
                bttCanViewModel.getClass();
                ModelInfo modelInfo = (ModelInfo) argument;
                G1.j_2.e(modelInfo, "m");
                // Stores the model name under "ia_modelo" before publishing it to modelState. If
                // an agent already exists, its model is switched directly too.
                bttCanViewModel.prefs.edit().putString("ia_modelo", modelInfo.name()).apply();
                bttCanViewModel.modelState.k(null, modelInfo);
                ClaudeAgent claudeAgent = bttCanViewModel.agent;
                if (claudeAgent != null) {
                    claudeAgent.model = modelInfo;
                }
                return unit;
            case 6:
                ((BttCanViewModel) receiver).sendMessage((String) argument);
                return unit;
            case 7:
                ((e0.b_2) receiver).a(0);
                ((F1.a_2) argument).b();
                return unit;
            case 8:
                ((g0_2) receiver).h(0);
                ((c0_2) argument).setValue(Boolean.TRUE);
                return unit;
            case 9:
                ((c0_2) argument).setValue(null);
                ((F1.a_2) receiver).b();
                return unit;
            case 10:
                // Kinds 10 and 11 do the same thing: set the flag to false, then run the callback.
                LoggerScreensKt.setStateValue((c0_2) argument, false);
                ((F1.a_2) receiver).b();
                return unit;
            case 11:
                LoggerScreensKt.setStateValue((c0_2) argument, false);
                ((F1.a_2) receiver).b();
                return unit;
            case 12:
                ((c0_2) argument).setValue((Recording) receiver);
                return unit;
            case 13:
                LoggerViewModel loggerViewModel = (LoggerViewModel) receiver;
                loggerViewModel.getClass();
                Recording recording = (Recording) argument;
                // Takes the host from the view model's state, passes it through O1.f_2.A0 and
                // toString, and deletes the recording on that host.
                String host = O1.f_2.A0((String) loggerViewModel.host.getValue()).toString();
                loggerViewModel.deleteCardRecording(host, recording);
                return unit;
            default:
                LoggerViewModel loggerViewModel2 = (LoggerViewModel) receiver;
                loggerViewModel2.getClass();
                Destination destination = (Destination) argument;
                G1.j_2.e(destination, "d");
                // Publishes the destination first, then stores its name under "destino". Kind 5
                // does these steps in the opposite order.
                loggerViewModel2.destination.k(null, destination);
                loggerViewModel2.prefs.edit().putString("destino", destination.name()).apply();
                return unit;
        }
    }

    /** Lança a exceção verificada sem que b() precise declará-la. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases T, so a checked exception such as ApiException leaves b() even
        // though b() does not declare it.
        throw (T) thrown;
    }
}
