package app.recording

import app.recorder.RecorderApi

/** Loads the recordings for [backendBase] into [_tracks], then reloads. */
internal suspend fun LoggerViewModel.storeResultLambda(backendBase: String) {
        // Assigned before reload(), so the fetched list is already in place.
        _tracks.value = RecorderApi.fetchRecordings(backendBase)
        reload()
    }
