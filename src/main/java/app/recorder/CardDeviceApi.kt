package app.recorder

import app.device.model.Batch
import app.device.model.CanalConfig
import app.device.model.CanalEstado
import app.device.model.CanalFiltro
import app.device.model.CartaoEstado
import app.device.model.CartaoGrava
import app.device.model.GatilhoConfig
import app.device.model.GatilhoEstado
import app.device.model.LogFlagsRequest
import app.device.model.UdsBatch
import kotlinx.coroutines.flow.StateFlow

/**
 * A placa vista pelo app: a de verdade ([BoardConnection]) ou a demonstração ([SimulationRecorder]).
 * Os comandos devolvem null quando deram certo ou uma mensagem pronta para mostrar.
 */
interface CardDeviceApi {
    val state: StateFlow<ConnectionState>
    val channels: StateFlow<List<CanalEstado>>
    /** Ida e volta de um ping, em ms. */
    val latency: StateFlow<Int?>
    val card: StateFlow<CartaoEstado?>
    val trigger: StateFlow<GatilhoEstado?>
    /** Relógio do app menos o da placa, em ms; null enquanto não medido. */
    val clockOffset: Double?

    /** Recebe os lotes de CAN (160). */
    fun setFrameSink(sink: (Batch) -> Any?)

    /** Recebe os lotes de K-line e Ethernet (176). */
    fun setRawSink(sink: (UdsBatch) -> Any?)

    fun stop()

    suspend fun setCardRecording(record: CartaoGrava): String?

    suspend fun arm(config: GatilhoConfig): String?

    suspend fun setLogFlags(flags: LogFlagsRequest): String?

    suspend fun applyFilter(filter: CanalFiltro): String?

    suspend fun configure(config: CanalConfig): String?
}
