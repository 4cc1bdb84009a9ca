package app.sync

import androidx.compose.runtime.withFrameNanos
import app.motion.FrameStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Executa um passo por quadro enquanto o escopo estiver ativo
internal class PollingLoop(private val manager: FrameHost)
{
	suspend operator fun invoke(scope: CoroutineScope)
	{
		val job = SnapshotList.scaleOf(
			scope.coroutineContext
		)

		// The scope is checked before each frame, so cancelling it stops the loop after the
		// current frame.
		while (scope.isActive)
		{
			val iteration = FrameStep(manager, job)
			withFrameNanos(iteration)
		}
	}
}
