// Stand-ins for Compose animation-core under made-up names: AnimationVector (ProgressStatus), FloatAnimationSpec (FloatSpec), FloatSpringSpec (ScrollBoundsHolder), ArcSpline's arc (SegmentHolder), VectorizedFiniteAnimationSpec (FiniteVectorSpec), Animations (SpecList).
package app.animation

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.sqrt

/** An animation vector: one float per dimension. */
class ProgressStatus(@JvmField val values: FloatArray)

interface FloatSpec {
    fun durationNanos(initial: Float, target: Float, velocity: Float): Long
    fun valueFromNanos(nanos: Long, initial: Float, target: Float, velocity: Float): Float
    fun velocityFromNanos(nanos: Long, initial: Float, target: Float, velocity: Float): Float
    /**
     * Compose's default returns the velocity at the end of the duration; this one returns 0.
     */
    fun endVelocity(initial: Float, target: Float, velocity: Float): Float = 0f
}

/** A damped spring (stiffness in 1/s², damping ratio) settling within the visibility threshold. */
class ScrollBoundsHolder(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Float) : FloatSpec {
    private fun offset(t: Double, x0: Double, v0: Double): Double {
        val w = sqrt(stiffness.toDouble())
        val z = dampingRatio.toDouble()
        return when {
            z < 1 -> {
                val wd = w * sqrt(1 - z * z)
                exp(-z * w * t) * (x0 * Math.cos(wd * t) + (v0 + z * w * x0) / wd * Math.sin(wd * t))
            }
            z == 1.0 -> exp(-w * t) * (x0 + (v0 + w * x0) * t)
            else -> {
                val r1 = -w * (z - sqrt(z * z - 1))
                val r2 = -w * (z + sqrt(z * z - 1))
                val c2 = (v0 - r1 * x0) / (r2 - r1)
                (x0 - c2) * exp(r1 * t) + c2 * exp(r2 * t)
            }
        }
    }

    override fun valueFromNanos(nanos: Long, initial: Float, target: Float, velocity: Float): Float =
        (target + offset(nanos / 1e9, (initial - target).toDouble(), velocity.toDouble())).toFloat()

    override fun velocityFromNanos(nanos: Long, initial: Float, target: Float, velocity: Float): Float {
        val t = nanos / 1e9
        val x0 = (initial - target).toDouble()
        // Unlike Compose's closed form, velocity here is a forward difference over 0.1 ms.
        return ((offset(t + 1e-4, x0, velocity.toDouble()) - offset(t, x0, velocity.toDouble())) / 1e-4).toFloat()
    }

    /**
     * Compose estimates the settle time in closed form; this stub steps by one millisecond and
     * stops at 60 s.
     */
    override fun durationNanos(initial: Float, target: Float, velocity: Float): Long {
        var ms = 0L
        while (ms < 60_000 && (abs(valueFromNanos(ms * 1_000_000, initial, target, velocity) - target) > visibilityThreshold ||
                    abs(velocityFromNanos(ms * 1_000_000, initial, target, velocity)) > visibilityThreshold)) ms++
        return ms * 1_000_000
    }
}

/** One arc of an ArcSpline between two times and two points; mode 1/2 arcs, 3 linear, 4/5 straight axis moves. */
class SegmentHolder(
    @JvmField val mode: Int, @JvmField val time1: Float, @JvmField val time2: Float,
    @JvmField val x1: Float, @JvmField val y1: Float, @JvmField val x2: Float, @JvmField val y2: Float,
)

interface FiniteVectorSpec {
    fun isInfinite(): Boolean
    fun durationNanos(initialValue: ProgressStatus, targetValue: ProgressStatus, initialVelocity: ProgressStatus): Long
    fun valueFromNanos(playTimeNanos: Long, initialValue: ProgressStatus, targetValue: ProgressStatus, initialVelocity: ProgressStatus): ProgressStatus
    fun velocityFromNanos(playTimeNanos: Long, initialValue: ProgressStatus, targetValue: ProgressStatus, initialVelocity: ProgressStatus): ProgressStatus
    fun endVelocity(initialValue: ProgressStatus, targetValue: ProgressStatus, initialVelocity: ProgressStatus): ProgressStatus
}

/** The float spec for each dimension. */
interface SpecList {
    fun get(index: Int): FloatSpec
}
