package app.recording

import app.recorder.CardDeviceApi
import kotlinx.coroutines.CoroutineScope

class BoardInfoJob(private val board: CardDeviceApi, private val owner: LoggerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = board.errorState()
        // Suspends while the latency keeps coming, forwarding each value to owner.
        flow.collect(EventForwarder(owner, 3))
    }
}
