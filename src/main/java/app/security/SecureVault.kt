package app.security

import app.agent.AnalysisRequest
import app.agent.AnthropicClient
import app.agent.CanTools
import app.agent.ChatItem
import app.agent.ClaudeAgent
import app.agent.LoadException
import app.agent.ModelInfo
import app.agent.RecordingAnalysisJob
import app.agent.StoreDirectory
import app.agent.TextMessage
import app.agent.Usage
import app.agent.VehicleSnapshot
import app.canlog.PartList
import app.canlog.SampleStore
import app.device.model.Batch
import app.device.model.CanFrame
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * O analisador de gravações enviadas: repete as partes num monitor na memória (RecordingAnalysisJob) e
 * pede ao Claude, com as mesmas ferramentas da aba IA, um laudo da gravação.
 */
class SecureVault(private val client: AnthropicClient, private val model: ModelInfo) {

    suspend fun analyze(parts: PartList, stats: VehicleSnapshot): AnalysisRequest {
        val replay = withContext(Dispatchers.Default) {
            RecordingAnalysisJob(this@SecureVault, parts, null, null).invokeSuspend(Unit) as StoreDirectory
        }
        if (replay.dataFrames == 0L) throw LoadException("a gravação não tem quadros CAN")
        var items: List<ChatItem> = emptyList()
        var usage = Usage()
        val agent = ClaudeAgent(client, replay.store, model) { i, u -> items = i; usage = u }
        agent.sendMessage(prompt(stats, replay))?.let { throw LoadException(it) }
        val text = (items.lastOrNull { it is TextMessage } as TextMessage?)?.text.orEmpty()
        val table = JSONObject(CanTools.tabelaIds(JSONObject().put("limite", 150), replay.store).text)
        // The frames whose bytes the tools can still quote: those that fit in the monitor's memory.
        val withExamples = replay.store.currentChunk?.recordCount ?: 0L
        return AnalysisRequest(model, text, table.getJSONArray("ids"), replay.dataFrames, withExamples, replay.complete, usage, model.cost(usage))
    }

    /** O pedido do laudo, com o que se sabe da gravação. */
    private fun prompt(stats: VehicleSnapshot, replay: StoreDirectory) = buildString {
        append("Analise esta gravação do CAN")
        if (stats.car.isNotBlank()) append(" do carro ").append(stats.car)
        append(String.format(Locale.US, ": %d quadros de dados em %.1f s, %d perdidos", replay.dataFrames, replay.spanSeconds, stats.endTime))
        if (stats.channels.isNotEmpty()) append("; canais (nome, bitrate): ").append(stats.channels.joinToString())
        append(". ")
        if (!replay.complete) append("Só os primeiros 4 000 000 quadros foram carregados. ")
        append("Use as ferramentas para ver os identificadores e os sinais, e escreva um laudo curto: o que cada ")
        append("identificador importante parece transmitir, quais sinais mudam e o que chama a atenção.")
    }

    companion object {
        /** Manda ao monitor os quadros juntados, num lote que começa em [batchStart], e esvazia [pending]. */
        @JvmStatic
        fun flushBatch(pending: ArrayList<*>, store: SampleStore, batchStart: Ref.LongRef, lastSecond: Ref.LongRef, bytes: Ref.LongRef) {
            if (pending.isEmpty()) return
            // The monitor's clock (ms) reads the last frame of the batch.
            lastSecond.element = (batchStart.element + (pending.last() as CanFrame).timeOffset) / 1000
            store.onBatch(Batch(batchStart.element, pending.map { it as CanFrame }))
            for (frame in pending) bytes.element += (frame as CanFrame).data.size
            pending.clear()
        }
    }
}
