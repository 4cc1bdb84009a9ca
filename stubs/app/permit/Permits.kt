// Stand-ins for Compose text's EmojiCompatStatus pieces under made-up names: a fixed loaded state (ImmediatePermit) and the init callback that sets a state when loading ends (PermitWaiter).
package app.permit

import app.runtime.UploadQueue

class ImmediatePermit(override val value: Boolean) : UploadQueue

class PermitWaiter(private val state: app.runtime.SentinelValue, private val owner: Any?) {
    /** Loaded or failed: either way the state stops waiting; it holds whether the load succeeded. */
    fun onResult(loaded: Boolean) {
        state.value = loaded
    }
}
