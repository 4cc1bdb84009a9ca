package app.sync

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

// Move o repositório até a chave, se ainda não for o alvo atual, e avisa o callback
internal class SyncTask(
	private val key: Any,
	private val repository: StoreDirectory,
	private val modelFlow: State<MotionSpec>,
	private val callbackFlow: State<((Any?) -> Unit)?>
)
{
	suspend operator fun invoke(scope: CoroutineScope)
	{
		// When the key is already the current state, nothing moves and the callback is not called.
		if (key == repository.state.value) return
		val value = modelFlow.value
		repository.moveTo(key, value)
		val callback = callbackFlow.value
		// Gets the repository's value after moveTo completes.
		callback?.invoke(repository.current())
	}
}
