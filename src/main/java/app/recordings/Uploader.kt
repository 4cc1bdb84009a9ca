package app.recordings

import app.garrito.AppBridge
import app.errors.ErrorMessages
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import org.json.JSONArray
import org.json.JSONObject

object Uploader {

    /**
     * Combined fingerprint of a recording: SHA-256 over the ordered parts' hex hashes.
     * Sent to the server as the recording key.
     */
    @JvmStatic
    fun combinedHash(shas: List<String>): String {
        val digest = MessageDigest.getInstance("SHA-256")
        for (sha in shas) {
            // Each pair of hex characters becomes one byte; a trailing odd character is ignored.
            val bytes = ByteArray(sha.length / 2)
            for (i in bytes.indices) {
                // A non-hex character throws NumberFormatException.
                bytes[i] = sha.substring(i * 2, i * 2 + 2).toInt(16).toByte()
            }
            digest.update(bytes)
        }
        val hashBytes = digest.digest()
        return hashBytes.joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    fun hashFile(arquivo: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        arquivo.inputStream().buffered(64 * 1024).use { inputStream ->
            val byteBuffer = ByteArray(64 * 1024)
            var bytesRead: Int
            do {
                bytesRead = inputStream.read(byteBuffer)
                if (bytesRead < 0) {
                    break
                }
                digest.update(byteBuffer, 0, bytesRead)
            } while (true)
        }
        val hashBytes = digest.digest()
        // Always 64 lowercase hex characters.
        return hashBytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Runs a function, retrying if it fails due to a temporary error.
     * It waits a bit longer between each try (by increasing wait time) until 3 tries are done.
     */
    @Throws(ApiException::class)
    suspend fun <T> withRetry(delay: suspend (Long) -> Unit, block: () -> T): T {
        var attempt = 1
        while (true) {
            // Checked before every try, so a cancelled job stops retrying instead of calling block
            // again.
            coroutineContext[Job]?.ensureActive()
            try {
                return block()
            } catch (e: ApiException) {
                if (!e.isRetryable() || attempt >= 3) {
                    throw e
                }
                // Waits 1500 ms after the first failure and 3000 ms after the second; a third
                // failure is thrown, so there are at most three calls.
                delay(attempt * 1500L)
            }
            attempt++
        }
    }

    /**
     * Uploads a list of files in pieces, checks if already uploaded, and reports progress.
     */
    suspend fun uploadParts(
        api: AppBridge,
        files: List<File>,
        info: UploadInfo,
        analysis: (suspend (Boolean) -> JSONObject?)?,
        hashes: List<String>?,
        progress: (Long, Long) -> Unit,
        delay: suspend (Long) -> Unit = { kotlinx.coroutines.delay(it) },
    ): UploadResult {
        val lista = files
        require(lista.isNotEmpty()) { "nenhuma parte" }
        val idCtx = coroutineContext[Job]
        // Given hashes must match files index by index. Otherwise each file is hashed here, with
        // cancellation checked between files.
        val hashesResolvidos = hashes ?: lista.map { arquivo ->
            idCtx?.ensureActive()
            hashFile(arquivo)
        }
        val total = lista.sumOf { it.length() }
        val criar = JSONObject()
            .put("chave", combinedHash(hashesResolvidos))
            .put("partes", lista.size).put("bytes", total)
            .put("nome", info.nome).put("carro", info.carro)
            .put("notas", info.notas).put("placa", info.placa)
            .put("firmware", info.firmware).put("app", "0.47")
        val canais = JSONArray()
        info.canais.forEach { canal ->
            canais.put(JSONObject().put("nome", canal.first).put("bitrate", canal.second))
        }
        criar.put("canais", canais).put("origem", info.origem)
            .put("consentimento", "2026-10-24.1")
        // The key depends on part order, so reordering files gives a different recording key.
        val criado = withRetry(delay) { DeferredAction(api, 0, criar).b() as JSONObject }
        val gravacaoId = criado.optString("id")
        if (gravacaoId.isEmpty()) {
            throw ApiException(502, "O servidor não disse o número da gravação.", null)
        }
        val pronta = criado.optBoolean("pronto")
        // The server already has every part, so nothing is sent and no finalize is called;
        // progress jumps straight to complete.
        if (pronta) {
            progress(total, total)
        } else {
            val recebidasValores = criado.optJSONArray("recebidas")
            val recebidas = recebidasValores?.let { arr ->
                val ints = (0 until arr.length()).map { idx -> arr.getInt(idx) }
                ints.toSet()
            } ?: emptySet()
            // Parts the server already has count as sent from the start.
            var enviado = lista.withIndex()
                .filter { (indice, _) -> (indice + 1) in recebidas }
                .sumOf { it.value.length() }
            progress(enviado, total)
            // The bytes of a part count as they go; a cancelled upload stops inside the part.
            val sink = object : F1.e_2 {
                override fun g(p1: Any?, p2: Any?): Any {
                    idCtx?.ensureActive()
                    progress(p1 as Long, p2 as Long)
                    return Unit
                }
            }
            lista.forEachIndexed { indice, arquivo ->
                val numero = indice + 1
                if (numero !in recebidas) {
                    withRetry(delay) {
                        idCtx?.ensureActive()
                        PartUploadTask(api, gravacaoId, numero, arquivo, hashesResolvidos, indice, null, sink, enviado, total).b()
                    }
                    // Counted only after the part is accepted, so progress never runs ahead of the
                    // server.
                    enviado += arquivo.length()
                    progress(enviado, total)
                }
            }
            withRetry(delay) { DeferredAction(api, 1, gravacaoId).b() }
        }
        var analisada = false
        var analysisError: String? = null
        // A failed analysis does not fail the upload; its message is returned instead.
        analysis?.let { run ->
            try {
                // The lambda is told whether the server already had the recording; returning null
                // skips saving.
                run.invoke(pronta)?.let { analysisJson ->
                    withRetry(delay) { MultiStepTask(api, gravacaoId, analysisJson, 0).b() }
                    analisada = true
                }
            } catch (cuf: CancellationException) {
                throw cuf
            } catch (t: Exception) {
                analysisError = ErrorMessages.describe(t)
            }
        }
        return UploadResult(gravacaoId, pronta, total, analisada, analysisError)
    }
}
