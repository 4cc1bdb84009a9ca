package app.recorder

import kotlinx.coroutines.CoroutineScope

/** POST modo=<mode> em /api/modo (lê em até 5 s); true só quando a placa responde 200. */
class ModeSetter(private val host: String, private val mode: String) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope) = sendToBoard(host, "/api/modo", "POST", "modo=$mode", 5000)
}
