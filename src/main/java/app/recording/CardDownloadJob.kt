/*
 * Downloads a recording part by part into cardDir and hands the finished part files, in order, to
 * callback. A part whose file exists and whose cache header reads back non-null is reused, so a
 * stopped download resumes where it left off. Progress goes to viewModel.downloadStatus and
 * failures to viewModel.logMessage; the finally block clears the status and saves the host on
 * success, error and cancellation alike.
 */
package app.recording

import app.core.FontSupport
import app.recorder.RecorderApi
import app.recorder.Recording
import app.recorder.TimedWait
import app.canlog.TransferStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException

internal class CardDownloadJob(
    private val card: Recording,
    private val viewModel: LoggerViewModel,
    private val cardDir: File,
    private val host: String,
    private val callback: (List<File>) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val parts = ArrayList<File>()
        val total = card.partCount
        try {
            withContext(Dispatchers.IO, SaveIdentitySuspend(cardDir, card, null) as suspend CoroutineScope.() -> Boolean)
            // With partCount 0 the loop is skipped and callback receives an empty list.
            for (i in 1..total) {
                viewModel.downloadStatus.value = "Baixando a parte $i de $total do cartão…"
                // Index 7 gives parte-007.bin, so the names sort in part order.
                val partFile = File(cardDir, "parte-%03d.bin".format(i))
                // A part already downloaded and still valid is not fetched again.
                if (partFile.exists() && FontSupport.readCacheHeader(partFile) != null) {
                    parts.add(partFile)
                } else {
                    val error = RecorderApi.downloadWithRetry(
                        host,
                        card.id,
                        i,
                        partFile,
                        80,
                        6,
                        ::TimedWait,
                        CloudCallback(viewModel, 0),
                        ProgressCallbacks(viewModel, i, card, 0),
                    )
                    if (error != null) {
                        // On failure the message gains the described transfer status, if any:
                        // error e with a null status gives just "Cartão: e". Returning here skips
                        // callback.
                        val status = withContext(Dispatchers.IO, LoadBoardSuspend(cardDir, card, null) as suspend CoroutineScope.() -> TransferStatus?)
                        val detail = status?.let { ". " + it.describe() } ?: ""
                        viewModel.logMessage.value = "Cartão: $error$detail"
                        return
                    }
                    parts.add(partFile)
                }
            }
        } catch (e: CancellationException) {
            // Sets the message only when none is pending, then rethrows so the cancellation still
            // propagates.
            viewModel.logMessage.compareAndSet(
                null,
                "Download parado. O que já veio ficou no celular: Enviar ou Exportar continua de onde parou.",
            )
            throw e
        } finally {
            viewModel.downloadStatus.value = null
            viewModel.saveHost()
        }
        callback(parts)
    }
}
