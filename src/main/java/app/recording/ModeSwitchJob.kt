/*
 * Runs a ModeSetter for the tag with the "logger" mode on the IO dispatcher, then reports its
 * Boolean outcome through the owner's statusMessage.
 */
package app.recording

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.recorder.ModeSetter

class ModeSwitchJob(
    private val tag: String,
    private val owner: LoggerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val job = withContext(Dispatchers.IO, ModeSetter(tag, "logger", null) as suspend CoroutineScope.() -> Boolean)

        // On success the owner disconnects before the message is posted, because the board has
        // restarted in the other mode.
        if (job) {
            owner.disconnect()
            owner.statusMessage.k(
                null,
                "A placa reiniciou no modo Logger, o do BTT Suite. Para usar o Monitor de novo, conecte outra vez."
            )
        } else {
            owner.statusMessage.k(null, "A placa não aceitou a troca de modo.")
        }
    }
}
