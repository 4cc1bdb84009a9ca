package app.recording

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Marks the view model busy while [reconnectLoop] runs; clears the status if this job is still the poll job. */
internal suspend fun LoggerViewModel.busyGuardLambda(scope: CoroutineScope) {
    // Captured so the status is cleared only if this job is still the poll job.
    val w = scope.coroutineContext[Job]
    reconnectDepth++
    firstConnect = true
    // The finally block restores the flag and depth even if the loop throws or is cancelled.
    try { reconnectLoop() } finally { firstConnect = false; reconnectDepth--
        if (pollJob === w) connectStatus.value = null }
}
