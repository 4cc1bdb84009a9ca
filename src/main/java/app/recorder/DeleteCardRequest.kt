package app.recorder

import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope

/** DELETE /api/cartao/gravacao?nome=<name> (lê em até 8 s); true só quando a placa responde 200. */
class DeleteCardRequest(private val host: String, private val name: String) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope) =
        sendToBoard(host, "/api/cartao/gravacao?nome=" + URLEncoder.encode(name, "UTF-8"), "DELETE", null, 8000)
}
