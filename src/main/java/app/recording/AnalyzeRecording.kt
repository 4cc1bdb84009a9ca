/*
 * Runs one cloud analysis of a recording: with pular set, a resId already in analysedHashes calls
 * done and returns null; otherwise it shows a working state and calls analyzeOnce.
 */
package app.recording

import app.agent.VehicleSnapshot
import app.canlog.PartFile
import org.json.JSONObject

internal suspend fun CloudViewModel.analyzeRecording(
    pular: Boolean,
    resId: String,
    rodadas: List<PartFile>,
    send: VehicleSnapshot,
    done: () -> Unit,
    key: (Double) -> Unit
): JSONObject? {
    // gravação já analisada: não manda de novo
    if (pular && analysedHashes.contains(resId)) {
        done()
        return null
    }
    status.value =
        WorkingState("O Claude está analisando a gravação", 0L, 0L)
    val (laudo, ok) = analyzeOnce(resId, rodadas, send)
    // key gets NaN when the report lacks custoUsd.
    if (ok) key(laudo.optDouble("custoUsd", Double.NaN))
    return laudo
}
