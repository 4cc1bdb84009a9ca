/*
 * Overwrites the holder's value with the current millisecond time about once a second until
 * cancelled.
 */
package app.recording

import G.p0_2
import kotlinx.coroutines.delay

class ClockUpdater : suspend (p0_2<Long>) -> Unit {
    override suspend fun invoke(clock: p0_2<Long>) {
        while (true) {
            clock.value = System.currentTimeMillis()
            delay(1000)
        }
    }
}
