/*
 * Asks the board to delete a recording, reports a refusal, then always removes the local cached
 * copy and resyncs with the board, even when the board refused.
 */
package app.recording

import app.recorder.DeleteCardRequest
import app.recorder.Recording
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoggerViewModel.deleteCacheFileLambda(tab: String, item: Recording) {
    val n = item.name
    val s = withContext(Dispatchers.IO, DeleteCardRequest(tab, n, null) as suspend CoroutineScope.() -> Boolean)
    if (!s) { logMessage.value = "A placa não apagou $n (a gravação em curso não se apaga)." }
    // The cache folder name replaces every character outside letters, digits, underscore and
    // hyphen with "_", so "a b.csv" maps to "a_b_csv".
    getCardDir().resolve(n.replace(Regex("[^A-Za-z0-9_-]"), "_")).deleteRecursively(); syncBoard()
}
