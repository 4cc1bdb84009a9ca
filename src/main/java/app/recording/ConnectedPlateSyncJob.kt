/*
 * Starts the connector and runs a viewModel session with the board info, but only if it then
 * reports ConnectedState.
 */
package app.recording

import app.recorder.ConnectedState
import app.recorder.SimulationRecorder

internal class ConnectedPlateSyncJob(
    private val connector: SimulationRecorder,
    private val viewModel: LoggerViewModel,
) {
    suspend operator fun invoke() {
        connector.start()
        val connectedValue = (connector.statusState().value as? ConnectedState) ?: return
        viewModel.runSession(connector, connectedValue.info)
    }
}
