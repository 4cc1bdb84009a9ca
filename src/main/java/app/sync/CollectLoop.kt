/*
 * Consumes keys from the channel until it is closed, launching a sync task in the given scope for
 * each key taken.
 */
package app.sync

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class CollectLoop(
	private val source: Channel<Any>,
	private val repository: StoreDirectory,
	private val flowA: State<MotionSpec>,
	private val flowB: State<((Any?) -> Unit)?>
)
{
	suspend operator fun invoke(scope: CoroutineScope)
	{
		val iterator = source.iterator()

		while (iterator.hasNext())
		{
			val next = iterator.next()
			// Usa o valor mais recente já na fila, se houver
			val snapshot = source.tryReceive().getOrNull()
			// With A and B queued, A is taken, B replaces it, and only B is synced.
			val host = snapshot ?: next

			scope.launch {
				SyncTask(host, repository, flowA, flowB).invoke(this)
			}
		}
	}
}
