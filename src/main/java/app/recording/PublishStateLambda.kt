package app.recording

import app.canlog.TransferStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Builds the list on IO and publishes it.
suspend fun LoggerViewModel.publishStateLambda(exclude: List<Pair<String, TransferStatus>>) {
    // Filtering runs on IO. Only the finished list is published.
    _cachedTracks.value = withContext(Dispatchers.IO) { filterDuplicateKey(exclude) }
}
