// Stand-ins for emoji2 (EmojiCompat's loader and status) and VectorizedFloatAnimationSpec (AnimationHolder) under made-up names.
package app.emoji

import android.os.Handler
import android.os.Looper
import app.animation.FiniteVectorSpec
import app.animation.ProgressStatus
import app.animation.SpecList
import app.core.FontSupport
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.locks.ReentrantReadWriteLock

/** Loads emoji metadata for a callback (EmojiCompat.MetadataRepoLoader). */
interface FontMetadataLoader {
    fun load(callback: FontSupport)
}

/** Animates each dimension with its own float spec. */
class AnimationHolder(private val anims: Any?) : FiniteVectorSpec {
    private fun each(a: ProgressStatus, f: (Int) -> Float) = ProgressStatus(FloatArray(a.values.size, f))
    private fun spec(i: Int) = (anims as SpecList).get(i)
    override fun isInfinite() = false
    override fun durationNanos(initialValue: ProgressStatus, targetValue: ProgressStatus, initialVelocity: ProgressStatus): Long =
        initialValue.values.indices.maxOfOrNull { spec(it).durationNanos(initialValue.values[it], targetValue.values[it], initialVelocity.values[it]) } ?: 0L
    override fun valueFromNanos(playTimeNanos: Long, initialValue: ProgressStatus, targetValue: ProgressStatus, initialVelocity: ProgressStatus) =
        each(initialValue) { spec(it).valueFromNanos(playTimeNanos, initialValue.values[it], targetValue.values[it], initialVelocity.values[it]) }
    override fun velocityFromNanos(playTimeNanos: Long, initialValue: ProgressStatus, targetValue: ProgressStatus, initialVelocity: ProgressStatus) =
        each(initialValue) { spec(it).velocityFromNanos(playTimeNanos, initialValue.values[it], targetValue.values[it], initialVelocity.values[it]) }
    override fun endVelocity(initialValue: ProgressStatus, targetValue: ProgressStatus, initialVelocity: ProgressStatus) =
        each(initialValue) { spec(it).endVelocity(initialValue.values[it], targetValue.values[it], initialVelocity.values[it]) }
}

/** Names the loader's threads. */
class ThreadFactoryHolder(private val name: String) : ThreadFactory {
    override fun newThread(r: Runnable) = Thread(r, name).apply { priority = Thread.MIN_PRIORITY }
}

/** The background load: without a downloadable emoji font provider it reports the failure, then frees the executor. */
class InitTask(private val loader: FontMetadataLoader, private val callback: FontSupport, private val executor: ExecutorService) : Runnable {
    override fun run() {
        try {
            callback.onError(IllegalStateException("EmojiCompat font provider not available on this device."))
        } finally {
            executor.shutdown()
        }
    }
}

/** EmojiCompat's load status (count() is the load state: 0 loading, 1 loaded, 2 failed) and its waiting callbacks. */
class ProgressStatusHolder private constructor() {
    @JvmField val lock = ReentrantReadWriteLock()
    @JvmField @Volatile var state = 0
    @JvmField val waiters = ArrayList<Any>()
    @JvmField val handler = Handler(Looper.getMainLooper())

    fun count() = state

    companion object {
        private val INSTANCE by lazy { ProgressStatusHolder() }
        @JvmStatic fun instance() = INSTANCE
    }
}

/** Tells each waiting callback the load result (state 1 loaded, else failed). */
class ResultTask(private val waiters: List<*>, private val state: Int, private val error: Throwable?) : Runnable {
    override fun run() {
        for (w in waiters) (w as? app.permit.PermitWaiter)?.onResult(state == 1)
    }
}
