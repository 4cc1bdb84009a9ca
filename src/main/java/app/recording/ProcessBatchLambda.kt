package app.recording

import app.recordings.UploadInfo
import app.recordings.Uploader
import java.io.File
import org.json.JSONObject

// Hands the batch to [Uploader] together with this view model's state holder. Uploader's own wait between
// retries applies: the decompiled form's `{ }` as its 7th argument crashes kotlinc 2.2.20 (backend error).
internal suspend fun CloudViewModel.processBatchLambda(items: List<File>, backendSend: UploadInfo, job: (suspend (Boolean) -> JSONObject?)?, convIds: List<String>?) =
    Uploader.uploadParts(cloudLinkBridge, items, backendSend, job, convIds, ::uploadParts)
