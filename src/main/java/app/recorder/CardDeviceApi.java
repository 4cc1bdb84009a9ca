/*
 * Contract for a card-device client: state getters for connection, status, recording, progress and
 * errors, a current numeric reading, two RecordingActions listener setters, stop, and suspending
 * calls that push log flags, channel filter, channel config or trigger config, or write a card.
 */
package app.recorder;

import app.device.model.CanalConfig;
import app.device.model.CanalFiltro;
import app.device.model.CartaoGrava;
import app.device.model.GatilhoConfig;
import app.device.model.LogFlagsRequest;
import app.recording.RecordingActions;
import kotlin.coroutines.Continuation;

public interface CardDeviceApi {
    S1.r_2 connectionState();

    S1.r_2 statusState();

    /**
     * Kotlin suspend shape: returns the String result or a suspension marker, and then finishes
     * through the continuation.
     */
    Object applyLogFlags(LogFlagsRequest request, Continuation<? super String> continuation);

    S1.r_2 recordingState();

    void stop();

    Object applyChannelFilter(CanalFiltro filtroConfig, Continuation<? super String> continuation);

    void setUdsListener(RecordingActions listener);

    void setBatchListener(RecordingActions listener);

    S1.r_2 progressState();

    Object applyTriggerConfig(GatilhoConfig gatilhoConfig, Continuation<? super String> continuation);

    Object writeCard(CartaoGrava cartaoGrava, Continuation<? super String> continuation);

    Double currentValue();

    Object applyChannelConfig(CanalConfig canalConfig, Continuation<? super String> continuation);

    S1.r_2 errorState();
}
