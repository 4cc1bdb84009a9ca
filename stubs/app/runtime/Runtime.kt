// Stand-ins for Compose runtime pieces under made-up names: State<Boolean> (UploadQueue), mutableStateOf with a policy (SentinelValue.of, SentinelPolicies), and Animations of one FloatSpringSpec per dimension (ScopeHolder).
package app.runtime

import app.animation.FloatSpec
import app.animation.ProgressStatus
import app.animation.ScrollBoundsHolder
import app.animation.SpecList

interface UploadQueue {
    val value: Any?
}

object SentinelPolicies {
    @JvmField val DEFAULT = Any()
}

class SentinelValue private constructor(initial: Any?) : UploadQueue {
    private val state = runtime.StateImpl(initial)
    override var value: Any?
        get() = state.value
        set(v) { state.value = v }

    companion object {
        @JvmStatic fun of(value: Any?, policy: Any?) = SentinelValue(value)
    }
}

class ScopeHolder(dampingRatio: Float, stiffness: Float, threshold: ProgressStatus) : SpecList {
    private val specs = threshold.values.map { ScrollBoundsHolder(dampingRatio, stiffness, it) }
    override fun get(index: Int): FloatSpec = specs[index]
}
