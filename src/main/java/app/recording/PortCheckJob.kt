package app.recording

import app.recorder.CardDeviceApi
import kotlinx.coroutines.CoroutineScope

class PortCheckJob(private val board: CardDeviceApi, private val owner: LoggerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = board.connectionState()
        // Suspends while the channel states keep coming, forwarding each value to owner.
        flow.collect(EventForwarder(owner, 2))
    }
}
