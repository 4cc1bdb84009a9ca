package app.garrito

/** AppHelpers.resumeDownloadState names the card recording Storage. */
typealias Storage = app.recorder.Recording
