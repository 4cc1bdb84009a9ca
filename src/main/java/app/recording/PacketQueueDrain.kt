/*
 * Hands each packet from the owner's channel to the recorder's onBatch in arrival order, finishing
 * when the channel closes.
 */
package app.recording

import kotlinx.coroutines.CoroutineScope

class PacketQueueDrain(private val owner: LoggerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = owner.packetChannel
        val iter = channel.iterator()
        while (iter.hasNext()) {
            val packet = iter.next()
            owner.recorder.onBatch(packet)
        }
    }
}
