package app.recording

import app.agent.ClaudeAgent
import app.recordings.Uploader

// Hands the batch to [Uploader] together with this view model's state holder.
internal suspend fun CloudViewModel.processBatchLambda(items: List<Pair<String, String>>, backendSend: ClaudeAgent, job: AnalysisJob, convIds: List<String?>) =
    Uploader.uploadParts(stateHolder, items, backendSend, job, convIds, ::uploadParts, { })
