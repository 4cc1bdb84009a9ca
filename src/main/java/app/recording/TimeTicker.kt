package app.recording

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

/**
 * Relógio da tela: enquanto houver um início marcado, publica a hora atual a cada segundo.
 */
class TimeTicker(
    private val startedAt: State<Long?>,
) {
    suspend operator fun invoke(scope: ProduceStateScope<Long>) {
        // Checked once per loop, so the clock may publish once more up to a second after the start
        // is cleared.
        while (startedAt.value != null) {
            scope.value = System.currentTimeMillis()
            delay(1000L)
        }
    }
}
