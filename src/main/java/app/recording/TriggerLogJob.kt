/*
 * Applies a trigger config to the current session, doing nothing without one, and logs any
 * non-null result.
 */
package app.recording

import app.device.model.GatilhoConfig

internal class TriggerLogJob(
    private val viewModel: LoggerViewModel,
) {
    suspend operator fun invoke() {
        val session = viewModel.session ?: return
        val resultado = session.applyTriggerConfig(GatilhoConfig(null, 4))
        if (resultado != null) viewModel.logMessage.value = "Gatilho: $resultado"
    }
}
