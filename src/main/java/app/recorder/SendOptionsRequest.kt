package app.recorder

import kotlinx.coroutines.CoroutineScope

/** POST <key>=1 (ou 0 com on false) em /api/opcoes (lê em até 5 s); true só quando a placa responde 200. */
class SendOptionsRequest(private val host: String, private val key: String, private val on: Boolean = true) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope) = sendToBoard(host, "/api/opcoes", "POST", "$key=${if (on) 1 else 0}", 5000)
}
