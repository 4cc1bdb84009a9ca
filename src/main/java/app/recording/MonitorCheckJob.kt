/*
 * After an 800 ms pause, starts the controller only if its monitor reports open; otherwise it does
 * nothing.
 */
package app.recording

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MonitorCheckJob(private val owner: MonitorController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(800)
        val monitor = owner.monitor
        if (monitor.isOpen()) {
            owner.start()
        }
    }
}
