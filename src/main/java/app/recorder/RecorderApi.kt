/*
 * Reads device data from HTTP paths on the given host and downloads one recording part at a time,
 * with all network work run on the IO dispatcher. fetchRecordings and fetchOptions both take their
 * text from sendGet and parse it as JSON. Each returns null when there is no response or when any
 * parsing step throws. downloadWithRetry runs PartDownloader again after each non-fatal failure.
 * The size of the ".baixando" file beside the destination decides whether an attempt made
 * progress.
 */
package app.recorder

import app.recording.ProgressCallbacks
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object RecorderApi {

    /**
     * Runs a FetchStateRequest for the host on the IO dispatcher, with a 3000 ms timeout unless
     * the caller passes another.
     */
    suspend fun requestWithTimeout(host: String, timeoutMs: Int = 3000): DeviceState? =
        withContext(Dispatchers.IO, FetchStateRequest(host, timeoutMs, null) as suspend CoroutineScope.() -> DeviceState?)

    private suspend fun sendGet(host: String, path: String): String? =
        withContext(Dispatchers.IO, FetchTextRequest(host, path, null) as suspend CoroutineScope.() -> String?)

    suspend fun fetchRecordings(host: String): ItemsHolder? {
        // A null response ends the call at once, before any JSON is parsed.
        val txt = sendGet(host, "/api/cartao") ?: return null
        return try {
            val json = JSONObject(txt)
            val list = mutableListOf<Recording>()
            // A missing "gravacoes" array gives an empty list, and the card totals below are still
            // read.
            val arr = json.optJSONArray("gravacoes")
            if (arr != null) {
                for (i in 0 until arr.length()) {
                    // getString throws if an entry has no "nome", and the catch below then drops
                    // the whole listing.
                    val o = arr.getJSONObject(i)
                    val canais = o.optJSONArray("canais")
                    list.add(
                        Recording(
                            name = o.getString("nome"),
                            startedUnix = o.optLong("hora_unix", 0),
                            sizeBytes = o.optLong("bytes", 0),
                            partCount = o.optInt("partes", 0),
                            inProgress = o.optInt("aberta", 0) != 0,
                            channels = if (canais == null) emptyList() else (0 until canais.length()).map {
                                val c = canais.getJSONObject(it)
                                // Each channel becomes a (tipo, nome) pair, which defaults to (0,
                                // "").
                                Pair(c.optInt("tipo", 0), c.optString("nome", ""))
                            },
                        )
                    )
                }
            }
            // Fields missing from the top-level object are read as 0.
            ItemsHolder(
                list,
                json.optInt("presente", 0),
                json.optLong("total_mb", 0),
                json.optLong("livre_mb", 0),
                json.optInt("gravando", 0),
            )
        } catch (_: Exception) {
            null
        }
    }

    suspend fun fetchOptions(host: String): DeviceOptions? {
        val txt = sendGet(host, "/api/opcoes") ?: return null
        return try {
            val json = JSONObject(txt)
            // sem "disponivel" a placa não informa estas opções
            if (json.optInt("disponivel", 0) == 0) return null
            // Missing flags default to enabled for escuta_eth and escuta_k and to disabled for
            // terminador; any non-zero value counts as true.
            DeviceOptions(
                json.optInt("escuta_eth", 1) != 0,
                json.optInt("escuta_k", 1) != 0,
                json.optInt("terminador", 0) != 0,
            )
        } catch (_: Exception) {
            null
        }
    }

    // arquivo em que a parte ainda baixando é gravada, ao lado do destino
    fun getDownloadingFile(destino: File): File = File(destino.parentFile, "${destino.name}.baixando")

    suspend fun downloadWithRetry(
        host: String,
        recording: String,
        partNumber: Int,
        file: File,
        port: Int,
        maxTries: Int,
        wait: suspend (Int) -> Unit,
        callback: (Int, String) -> Any?,
        onProgress: ProgressCallbacks,
    ): String? {
        // seguidas counts consecutive failures in which the partial file did not grow; world
        // counts every failed attempt and is capped at 40.
        var seguidas = 0
        var world = 0
        // This is the partial file's size before the first attempt, the baseline for detecting
        // growth.
        var prevSize = getDownloadingFile(file).length()
        var result = withContext(Dispatchers.IO, PartDownloader(file, host, port, recording, partNumber, onProgress, null) as suspend CoroutineScope.() -> PartResult)
        // tenta de novo; se o arquivo cresceu desde a última tentativa, a contagem de falhas seguidas volta a 1
        while (result.message != null && !result.fatal) {
            world++
            if (getDownloadingFile(file).length() > prevSize) seguidas = 1 else seguidas++
            if (seguidas >= maxTries || world >= 40) break
            callback(seguidas, result.message)
            // wait receives the consecutive-failure count, so the pause can grow with it.
            wait(seguidas)
            // The size is measured again after the wait, so the next attempt is compared against
            // this size.
            prevSize = getDownloadingFile(file).length()
            result = withContext(Dispatchers.IO, PartDownloader(file, host, port, recording, partNumber, onProgress, null) as suspend CoroutineScope.() -> PartResult)
        }
        // The result is null when the last attempt reported no message. Otherwise it is that
        // attempt's error, whether the error was fatal or the retry limit was reached.
        return result.message
    }
}
