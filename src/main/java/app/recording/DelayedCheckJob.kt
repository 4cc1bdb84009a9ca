/*
 * Waits 800 ms, then starts the owner's auto upload only if canUpload is still true at that
 * moment.
 */
package app.recording

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedCheckJob(private val owner: CloudViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(800)
        if (owner.canUpload) {
            owner.autoUploadWhenReady()
        }
    }
}
