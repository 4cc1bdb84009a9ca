/*
 * Sends one stopped recording and reports the outcome through viewModel.status. The files come
 * from the pending send, from the given list, or from reading the send batch on the IO dispatcher.
 * They are then turned into upload paths, hashed, and summarised from their cache headers.
 * processBatchLambda uploads them, optionally together with an analysis step. The result becomes a
 * DoneState message, while cancellation, API and other failures each set their own status. A send
 * batch read here is cleared afterwards.
 */
package app.recording

import app.agent.VehicleSnapshot
import app.core.FontSupport
import app.errors.ErrorMessages
import app.recordings.ApiException
import app.recordings.UploadInfo
import app.recordings.UploadResult
import app.recordings.Uploader
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Body of the coroutine launched to send the last stopped recording: upload,
// optional Claude analysis, the resulting status message and the cleanup of
// the send batch.
internal suspend fun recordingUpload(
    pendingSend: PendingSend?,
    pendingFiles: List<File>?,
    sendMode: String, // "auto" for automatic sends
    viewModel: CloudViewModel,
    recordingName: String,
    recordingSummary: ListSection,
    requestId: String,
    sourceName: String,
    shareOnSite: Boolean,
) {
    try {
    var files: List<File>? = pendingSend?.files ?: pendingFiles
    if (files == null) {
        // Reached only when neither source gave files; a null result means there is no stopped
        // recording to send.
        files = withContext(Dispatchers.IO) { WriteSendBatchFilesCoroutine(viewModel, null).invokeSuspend(Unit) as List<File>? }
        if (files == null) {
            // Automatic sends end quietly in IdleStatus, and only manual sends show the failure
            // text.
            if (sendMode == "auto") {
                viewModel.status.value = IdleStatus
            } else {
                viewModel.status.value = FailedState("Não há gravação parada para enviar: pare a gravação e, se a memória encheu, espere o app guardar a parte.")
            }
            return
        }
    }
    val fileList: List<File> = files
    val uploadFiles = withContext(Dispatchers.IO) { ToSharedFilesCoroutine(fileList, null).invokeSuspend(Unit) as List<String> }
    // This hash keys the batch for analyzeRecording and markAnalysed, so the same files are
    // recognised again on a later send.
    val batchHash = Uploader.combinedHash(uploadFiles)
    val cachedParts = fileList.mapNotNull { FontSupport.readCacheHeader(it) }
    // Only parts that actually hold frames count towards the time span.
    val decodedOkParts = cachedParts.filter { it.recordCount > 0L }
    // Car, frames, seconds from the first to the last frame, lost frames, parts and channels.
    val snapshot = VehicleSnapshot(
        recordingName,
        cachedParts.sumOf { it.recordCount },
        if (decodedOkParts.isEmpty()) 0.0 else
            (decodedOkParts.maxOf { it.lastTimestamp } - decodedOkParts.minOf { it.startTime }) / 1_000_000.0,
        cachedParts.sumOf { it.lostCount },
        fileList.size,
        recordingSummary.getItems(),
    )
    val agent = UploadInfo(
        nome = requestId,
        carro = recordingName,
        notas = sourceName,
        placa = recordingSummary.title,
        firmware = recordingSummary.description,
        canais = recordingSummary.getItems().map { (it as s1.g_2).let { c -> Pair(c.d as String, c.e as Int) } },
        origem = sendMode,
    )

    // Filled in by the analysis step, if it runs, for the final status message.
    var analysed = false
    // NaN marks that no cost was reported; the cost text is left out when it is still NaN.
    var estimatedCostUsd = Double.NaN
    // With shareOnSite false no analysis step is passed on. Otherwise the callbacks set analysed
    // and estimatedCostUsd for the message below.
    val analyse: (suspend (Boolean) -> JSONObject?)? = if (!shareOnSite) null else { pronto ->
        viewModel.analyzeRecording(pronto, batchHash, cachedParts, snapshot, { analysed = true }) { estimatedCostUsd = it }
    }

    val result: UploadResult = withContext(Dispatchers.IO) {
        viewModel.processBatchLambda(fileList, agent, analyse, uploadFiles)
    }
    if (result.analysed) viewModel.markAnalysed(batchHash)
    // Bytes are divided by 1024², so 5_242_880 bytes give "5.0 MB". This format uses the default
    // locale, so the decimal mark may be a comma.
    val sizeText = String.format("%.1f MB", result.uploadedBytes / 1048576.0)
    // The cost is appended only when the result itself reports analysis; the local flag alone adds
    // just the plain note.
    val analysisNote = if (!result.analysed) {
        if (analysed) ", com a análise do Claude" else ""
    } else {
        val costText = if (estimatedCostUsd.isNaN()) "" else
            String.format(Locale.US, " (custo estimado US\$ %.2f)", estimatedCostUsd)
        ", com a análise do Claude" + costText
    }
    // The period is always appended, so with no note the message reads "Gravação enviada (5.0
    // MB)."
    val sentence = "$analysisNote."
    val analysisError = result.analysisError
    val failureNote = if (analysisError == null) "" else
        " A análise do Claude não subiu (" + analysisError + "): a gravação está no site sem ela, e enviar de novo tenta só a análise."
    viewModel.pendingRecording.value = result.recordingId
    // The pending send is dropped only after a successful upload, so any failure keeps it for the
    // next attempt.
    if (pendingSend != null) {
        viewModel.pendingSend = null
        pendingSend.onSent()
    }
    val message = (if (result.alreadyOnSite) "Esta gravação já estava no site" else "Gravação enviada ($sizeText)") +
        sentence + failureNote
    viewModel.status.value = DoneState(message)
    viewModel._textToSend.value = ""
    viewModel._notes.value = ""
    } catch (e: CancellationException) {
        // A cancel flagged on the view model is consumed silently; any other cancellation shows
        // that resending resumes.
        if (viewModel.cancelled) {
            viewModel.cancelled = false
        } else {
            viewModel.status.value = FailedState("Envio cancelado. Dá para enviar de novo: ele continua de onde parou.")
        }
        // Rethrowing keeps the coroutine cancelled instead of ending normally.
        throw e
    } catch (e: ApiException) {
        // In automatic mode, status code 0 is treated as a lost connection: the send waits for the
        // network callback instead of failing.
        if (sendMode == "auto" && e.statusCode == 0) {
            viewModel.waitingNetwork = true
            viewModel.status.value = WaitingStatus(
                "a conexão falhou (" + e.message + "); tenta de novo quando a rede voltar"
            )
            viewModel.registerNetworkCallback()
        } else {
            viewModel.status.value = FailedState(viewModel.uploadErrorText(e))
        }
    } catch (e: Exception) {
        viewModel.status.value = FailedState("O envio falhou: " + ErrorMessages.describe(e))
    } finally {
        // Only a batch read here (neither a stopped recording nor given files) is cleaned up here.
        if (pendingSend == null && pendingFiles == null) {
            // NonCancellable lets the cleanup run even when the coroutine was cancelled.
            withContext(NonCancellable + Dispatchers.IO) { ClearRecordingsTask(viewModel, null).invokeSuspend(Unit) }
        }
    }
}
