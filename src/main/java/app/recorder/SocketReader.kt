package app.recorder

import app.device.model.FrameParser
import java.io.IOException
import java.net.Socket

// lê as mensagens deste socket; só avisa a queda se ele ainda é o socket atual
internal suspend fun SocketReader(owner: BoardConnection, socket: Socket) {
    val parser = FrameParser()
    parser.buffer = ByteArray(8192)
    val stream = ByteArray(16384)
    try {
        val inputStream = socket.getInputStream()
        while (true) {
            val read = inputStream.read(stream)
            // A negative count means the board closed the stream.
            if (read < (0)) break
            // Updated on every chunk received, so it holds the time of the last data.
            owner.connectedAt = System.currentTimeMillis()
            for (message in parser.parse(read, stream)) owner.handleMessage(message)
        }
    } catch (_: IOException) {
        // caiu ou foi fechado
    }
    if (owner.socket == socket && !owner.stopped) {
        owner.reportError("A conexão com a placa caiu")
    }
}
