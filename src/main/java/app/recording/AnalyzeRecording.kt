package app.recording

import app.agent.VehicleSnapshot
import org.json.JSONObject

private suspend fun CloudViewModel.analyzeRecording(
    pular: Boolean,
    resId: String,
    rodadas: ArrayList<*>,
    send: VehicleSnapshot,
    done: () -> Unit,
    key: (Double) -> Unit
): JSONObject? {
    // gravação já analisada: não manda de novo
    if (pular && analisadas.contains(resId)) {
        // On skip, done() runs and null is returned without any analysis.
        done()
        return null
    }
    analysisProgress.value =
        ProgressInfo("O Claude está analisando a gravação", 0L, 0L)
    val (laudo, ok) = analyzeLog(resId, rodadas, send)
    // The cost is reported only on success; a missing "custoUsd" gives NaN.
    if (ok) key(laudo.optDouble("custoUsd", Double.NaN))
    return laudo
}
