package app.recorder

import app.errors.ErrorMessages
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.json.JSONObject

object RecorderApi {

    suspend fun requestWithTimeout(host: String, timeoutMs: Int = 3000): DeviceState? =
        withContext(Dispatchers.IO) { FetchStateRequest(host, timeoutMs) }

    private suspend fun sendGet(host: String, path: String): String? =
        withContext(Dispatchers.IO) { FetchTextRequest(host, path) }

    /**
     * Any malformed entry, such as a missing "nome", drops the whole result to null rather than a
     * partial list.
     */
    suspend fun fetchRecordings(host: String): ItemsHolder? {
        val txt = sendGet(host, "/api/cartao") ?: return null
        return try {
            val json = JSONObject(txt)
            val list = mutableListOf<Recording>()
            // Without "gravacoes" the list comes back empty, not null.
            val arr = json.optJSONArray("gravacoes")
            if (arr != null) {
                for (i in 0 until arr.length()) {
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
                                Pair(c.optInt("tipo", 0), c.optString("nome", ""))
                            },
                        )
                    )
                }
            }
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

    /**
     * When a key is absent, both audio options default to on and the terminator to off.
     */
    suspend fun fetchOptions(host: String): DeviceOptions? {
        val txt = sendGet(host, "/api/opcoes") ?: return null
        return try {
            val json = JSONObject(txt)
            // sem "disponivel" a placa não informa estas opções
            if (json.optInt("disponivel", 0) == 0) return null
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

    /**
     * Returns null when the part downloaded, otherwise the last error message.
     */
    suspend fun downloadWithRetry(
        host: String,
        recording: String,
        partNumber: Int,
        file: File,
        port: Int,
        maxTries: Int,
        wait: suspend (Int) -> Unit,
        callback: (Int, String) -> Any?,
        onProgress: (Long) -> Any?,
    ): String? {
        // Counts failures in a row; growth of the partial file resets it to 1.
        var seguidas = 0
        // Counts every retry; the loop stops at 40 no matter what.
        var world = 0
        // Taken before the first attempt, so growth during that attempt counts as progress.
        var prevSize = getDownloadingFile(file).length()
        var result = withContext(Dispatchers.IO) {
            downloadPart(file, host, port, recording, partNumber, onProgress)
        }
        // tenta de novo; se o arquivo cresceu desde a última tentativa, a contagem de falhas seguidas volta a 1
        while (result.message != null && !result.fatal) {
            world++
            if (getDownloadingFile(file).length() > prevSize) seguidas = 1 else seguidas++
            if (seguidas >= maxTries || world >= 40) break
            // Not called for the failure that ends the loop.
            callback(seguidas, result.message)
            wait(seguidas)
            // Measured after the wait, just before the next attempt starts.
            prevSize = getDownloadingFile(file).length()
            result = withContext(Dispatchers.IO) {
                downloadPart(file, host, port, recording, partNumber, onProgress)
            }
        }
        return result.message
    }

    /**
     * Baixa a parte n da gravação para file passando por getDownloadingFile(file), que guarda o que já veio
     * para continuar de onde parou. Toda saída, menos o cancelamento, vira um PartResult.
     */
    suspend fun downloadPart(file: File, host: String, port: Int, recording: String, n: Int, onProgress: (Long) -> Any?): PartResult {
        val tmp = getDownloadingFile(file)
        try {
            // If the folder can't be made, opening the temp file fails and the catch below reports it.
            file.parentFile?.mkdirs()
            // The resume offset: the bytes already held in the temp file.
            var offset = if (tmp.exists()) tmp.length() else 0L
            val con = WifiNetworks.openHttpConnection(URL("http://$host:$port/api/cartao/parte?gravacao=${URLEncoder.encode(recording, "UTF-8")}&n=$n"))
            con.connectTimeout = 4000
            con.readTimeout = 15000
            if (offset > 0) con.setRequestProperty("Range", "bytes=$offset-")
            try {
                val code = con.responseCode
                if (code == 416) {
                    // the requested range starts at the end: the local copy is complete if its size matches the total
                    val total = con.getHeaderField("Content-Range")?.substringAfter("*/", "")?.trim()?.toLongOrNull()
                    if (offset == 0L || total != offset) {
                        tmp.delete()
                        return PartResult("a cópia da parte $n no celular não servia (era de outra gravação): apaguei e começo de novo", false)
                    }
                } else if (code == 200 || code == 206) {
                    val length = con.contentLengthLong
                    // A 200 sends the whole part despite the range, so the temp file is rewritten.
                    if (code == 200) offset = 0L
                    var received = offset
                    FileOutputStream(tmp, offset > 0).use { out ->
                        con.inputStream.use { input ->
                            val buffer = ByteArray(32768)
                            while (true) {
                                currentCoroutineContext().ensureActive()
                                val read = input.read(buffer)
                                if (read < 0) break
                                out.write(buffer, 0, read)
                                received += read
                                onProgress(received)
                            }
                        }
                    }
                    // Content-Length covers only this response; -1 (unknown) skips the check. A short copy stays for
                    // the next attempt to resume from.
                    if (length >= 0 && received != length + offset) {
                        return PartResult("a parte $n veio incompleta ($received de ${length + offset} bytes)", false)
                    }
                } else {
                    // client errors are final, except timeouts and rate limiting
                    return PartResult("a placa respondeu $code ao baixar a parte $n", code in 400..499 && code != 408 && code != 429)
                }
            } finally {
                con.disconnect()
            }
            // File.renameTo does not reliably replace an existing file.
            if (file.exists()) file.delete()
            if (!tmp.renameTo(file)) return PartResult("não consegui guardar a parte $n", true)
            return PartResult(null, false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val motivo = ErrorMessages.describe(e)
            // storage problems will not go away by retrying
            val fatal = motivo == "o celular está sem espaço" || motivo == "sem permissão para gravar nesse lugar" ||
                motivo == "o armazenamento está somente para leitura"
            return PartResult("o download da parte $n falhou: $motivo", fatal)
        }
    }
}
