// Stand-ins for Compose animation internals under made-up names: the state a transition moves (StoreDirectory) and its spec (MotionSpec), the host of a frame loop (FrameHost) and the duration scale of a coroutine context (SnapshotList; the stand-in's contexts carry none).
package app.sync

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.CoroutineContext

class MotionSpec

class StoreDirectory(initial: Any?) {
    val state: MutableState<Any?> = mutableStateOf(initial)

    /** The stand-in does not animate: the state is at the target at once. */
    suspend fun moveTo(target: Any?, spec: MotionSpec) {
        state.value = target
    }

    fun current(): Any? = state.value
}

interface FrameHost {
    fun onFrame(frameTimeNanos: Long, durationScale: Float)
}

object SnapshotList {
    fun scaleOf(context: CoroutineContext): Float = 1f
}
