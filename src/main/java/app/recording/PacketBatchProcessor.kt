/*
 * Drains the owner's batch channel until it closes, updating per-channel statistics and feeding
 * the optional recorder. Each batch is handled under the buffer's lock, so code holding the same
 * lock never sees a half-applied batch. Frames with flag 0x80 only add their 32-bit value to
 * seqTotal and to the recorder's pending size. Other frames update the counts and the per-second
 * rate, and are written out. Frames of both kinds also go into the channel's bounded recent ring.
 */
package app.recording

import app.canlog.DataChunk
import app.canlog.StreamStats
import app.device.model.FrameParser
import kotlinx.coroutines.CoroutineScope

class PacketBatchProcessor(private val owner: LoggerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = owner.batchChannel
        val iter = channel.iterator()
        // hasNext suspends until a batch arrives and returns false once the channel is closed and
        // empty, which ends the job.
        while (iter.hasNext()) {
            val batch = iter.next()
            val dataBuffer = owner.dataBuffer
            // Wall-clock time used only for the rate window, separate from the frame times derived
            // from baseTime.
            val timestamp = System.currentTimeMillis()
            val recorder = dataBuffer.recorder
            val timestampAlt = batch.baseTime

            synchronized(dataBuffer.lock) {
                for (record in batch.frames) {
                    val streamId = record.channel
                    val channelStats = dataBuffer.statsByTrack.getOrPut(streamId) { StreamStats() }
                    // Absolute frame time: a baseTime of 10_000 plus an offset of 250 gives
                    // 10_250.
                    val realTimestamp = timestampAlt + record.timeOffset
                    val flags = record.flags

                    if ((flags and 0x80) != 0) {
                        // Frames flagged 0x80 carry a value of at least 4 bytes that is summed up
                        val higherByte = if ((flags and 0x80) != 0) 1 else 0
                        // Stays 0 when the payload is shorter than 4 bytes, so a short frame adds
                        // nothing to the total or the pending size.
                        var seqNum = 0L
                        if (higherByte != 0) {
                            val payload = record.data
                            if (payload.size >= 4) {
                                seqNum = FrameParser(payload).readU32()
                            }
                        }
                        channelStats.seqTotal = channelStats.seqTotal + seqNum
                        if (recorder != null) {
                            recorder.addPendingSize(seqNum, streamId)
                        }
                    } else {
                        channelStats.frameCount = channelStats.frameCount + 1L
                        val data = record.data
                        channelStats.byteCount = channelStats.byteCount + data.size

                        if ((flags and 0x02) != 0) {
                            channelStats.flaggedCount = channelStats.flaggedCount + 1L
                        }

                        // Once a second, move the running count into the per-second rate
                        if (timestamp - channelStats.rateWindowStart >= 1000L) {
                            // With a window start of 5_000 and now at 6_200, framesPerSecond takes
                            // the count so far, the count resets and the window restarts at 6_200.
                            // This frame then counts as 1.
                            channelStats.framesPerSecond = channelStats.rateWindowCount
                            channelStats.rateWindowCount = 0
                            channelStats.rateWindowStart = timestamp
                        }
                        channelStats.rateWindowCount = channelStats.rateWindowCount + 1

                        if (recorder != null) {
                            recorder.writeRecord(
                                streamId,
                                flags,
                                realTimestamp,
                                0L,
                                data
                            )
                        }
                    }

                    // Keep only the 2000 most recent frames per id
                    val ring = channelStats.recentFrames
                    ring.addLast(DataChunk(realTimestamp, streamId, record.flags, record.data))
                    if (ring.size > 2000) {
                        ring.removeFirst()
                    }
                }
            }
        }
    }
}
