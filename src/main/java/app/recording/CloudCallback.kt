/*
 * Dispatches a two-argument callback to one action on a LoggerViewModel, picked by kind. Kind 0
 * turns a failure count and message into the download status text, kind 1 records a timestamped
 * CAN frame if a recorder exists, and kind 7 or any other kind shares a recording with mode 2 or
 * 1. Arguments are cast unchecked, so wrong types throw ClassCastException.
 */
package app.recording

import app.device.model.CanFrame
import java.util.Locale

/** Ações de dois argumentos ligadas ao [LoggerViewModel]; [kind] escolhe qual delas. */
class CloudCallback(
    private val owner: LoggerViewModel,
    private val kind: Int,
) : (Any?, Any?) -> Any {

    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val attempt = first as Int
                var message = second as String
                if (message.isNotEmpty()) {
                    // Only the first character is uppercased, so "timeout" becomes "Timeout".
                    message = message[0].toString().uppercase(Locale.ROOT) + message.substring(1)
                }
                owner.downloadStatus.value = "$message. Nova tentativa em alguns segundos (falha $attempt de 6)…"
            }
            1 -> {
                val timestamp = first as Long
                val frame = second as CanFrame
                val writer = owner.dataBuffer.recorder
                if (writer != null) {
                    // Frames com o bit 0x80 das flags vão por outro registro.
                    if ((frame.flags and 0x80) != 0) {
                        writer.addPendingSize(frame.id, frame.channel)
                    } else {
                        // With flag bit 2 set, frame.length zero bytes are written in place of
                        // frame.data.
                        writer.writeRecord(frame.channel, frame.flags, timestamp, frame.id, if ((frame.flags and 2) != 0) ByteArray(frame.length) else frame.data)
                    }
                }
            }
            7 -> {
                val saida = first as BoardSource
                val arquivos = second as List<*>
                owner.shareRecording(2, saida, arquivos)
            }
            else -> {
                val saida = first as BoardSource
                val arquivos = second as List<*>
                owner.shareRecording(1, saida, arquivos)
            }
        }
        return Unit
    }
}
