// Stands in for Compose's runtime API under its real names, for Kotlin code compiled without the Compose plugin: the composer is the one of the pass on this thread.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

interface ProduceStateScope<T> : MutableState<T>, CoroutineScope

val currentComposer: G.p_2
    get() = runtime.Composer.current() ?: error("no composition is running on this thread")

private const val REMEMBER = 0x5e3

fun <T> remember(calculation: () -> T): T = remember(null, null, calculation)

fun <T> remember(key1: Any?, calculation: () -> T): T = remember(key1, null, calculation)

@Suppress("UNCHECKED_CAST")
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    currentComposer.remember(REMEMBER, arrayOf(key1, key2), calculation) as T

/**
 * Unlike Compose's, the value is never given to a SaveableStateRegistry; it is only remembered,
 * under its own key.
 */
@Suppress("UNCHECKED_CAST")
fun <T> rememberSaveable(vararg inputs: Any?, init: () -> T): T =
    currentComposer.remember(REMEMBER + 1, arrayOf(*inputs), init) as T

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T): MutableState<T> = runtime.StateImpl(value) as MutableState<T>

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) =
    currentComposer.launch(REMEMBER + 2, block, key1)

fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    currentComposer.launch(REMEMBER + 2, block, key1, key2)

class DisposableEffectScope {
    fun onDispose(onDisposeEffect: () -> Unit) = DisposableEffectResult(onDisposeEffect)
}

class DisposableEffectResult(internal val dispose: () -> Unit)

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    currentComposer.disposable(REMEMBER + 3, { DisposableEffectScope().effect().dispose.let { d -> Runnable { d() } } }, key1)

@Suppress("UNCHECKED_CAST")
fun <T> StateFlow<T>.collectAsState(): State<T> = currentComposer.collect(REMEMBER + 4, this) as State<T>

@Suppress("UNCHECKED_CAST")
fun <T> produceState(initialValue: T, key1: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val scope = remember { runtime.ProducerImpl(initialValue) }
    LaunchedEffect(key1) {
        scope.context = coroutineContext
        (scope as ProduceStateScope<T>).producer()
    }
    return scope as State<T>
}

/** Waits about one frame (16 ms) and calls onFrame with the frame time. */
suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
    // Compose asks the context's MonotonicFrameClock for a frame; this stub needs no clock and
    // passes System.nanoTime after the delay.
    delay(16)
    return onFrame(System.nanoTime())
}
