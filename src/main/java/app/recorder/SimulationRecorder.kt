/*
 * Runs a simulated capture device with one CAN channel, one K-line channel and one Ethernet
 * channel, on a clock measured from when the object is created. start() publishes the initial
 * device, channel, card and trigger state and launches probe(), which loops every few
 * milliseconds. Each pass finishes channel negotiation, generates due traffic, checks
 * guided-recording rules and queues accepted frames. It then hands time-sorted batches to the
 * registered listeners. All mutable state is guarded by one lock shared by the probe loop and the
 * suspend configuration methods, and each of those methods returns null on success or an error
 * message.
 */
package app.recorder

import app.demo.DemoPayloads
import app.device.model.Batch
import app.device.model.BoardInfo
import app.device.model.CanFrame
import app.device.model.CanalConfig
import app.device.model.CanalFiltro
import app.device.model.CanalInfo
import app.device.model.CartaoEstado
import app.device.model.CartaoGrava
import app.device.model.CanalEstado as ChannelStatus
import app.device.model.GatilhoConfig
import app.device.model.GatilhoEstado
import app.device.model.LogFlagsRequest
import app.device.model.UdsBatch
import app.device.model.UdsFrame
import app.recorder.Measurement as SignalGenerator
import app.support.ui.ComposeHelpers.matchesFilterPacket
import app.util.AppHelpers.Companion.buildCommand as kLineFrame
import app.util.AppHelpers.Companion.buildFrame as udpPacket
import app.util.AppHelpers.Companion.buildUdsFrame as ethernetFrame
import app.util.AppHelpers.Companion.byteArrayOfInts as doipDiagnostic
import app.util.AppHelpers.Companion.withDoipHeader as doipMessage
import app.recording.RecordingActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.sin

/**
 * Modo demonstração: mantém um relógio próprio, gera frames dos canais habilitados, aplica o filtro de aceitação
 * por canal e a lógica de gravação guiada.
 */
class SimulationRecorder : CardDeviceApi {

    /**
     * The supervisor job lets one failed child coroutine end without cancelling the scope; stop()
     * cancels the whole scope, which ends the probe loop, and the scope is never recreated.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Each published state lives in a field and is returned by one override: device status,
     * channel list, the value published as 1 on start, card state and trigger state, in that
     * order; stop() puts all of them back to their idle values.
     */
    private val stateFlow = S1.F_2(IdleStatus)
    override fun statusState(): S1.r_2 = stateFlow

    private val channelsFlow = S1.F_2(emptyList<ChannelStatus>())
    override fun connectionState(): S1.r_2 = channelsFlow

    private val infoFlow = S1.F_2(null)
    override fun errorState(): S1.r_2 = infoFlow

    private val countFlow = S1.F_2(null)
    override fun recordingState(): S1.r_2 = countFlow

    private val summaryFlow = S1.F_2(null)
    override fun progressState(): S1.r_2 = summaryFlow

    /**
     * Receives the CAN batches built by probe(); it stays null until setBatchListener is called,
     * and batches are dropped while it is null.
     */
    private var frameSink: ((Batch) -> Any?)? = null
    @Suppress("UNCHECKED_CAST")
    override fun setBatchListener(listener: RecordingActions) { frameSink = listener as (Batch) -> Any? }

    /**
     * Receives the K-line and Ethernet batches built from pendingMessages, with the same null
     * behaviour as frameSink.
     */
    private var statusSink: ((UdsBatch) -> Any?)? = null
    @Suppress("UNCHECKED_CAST")
    override fun setUdsListener(listener: RecordingActions) { statusSink = listener as (UdsBatch) -> Any? }

    override fun currentValue(): Double? = null

    /**
     * Guards every field below, because probe() runs on Dispatchers.Default while the
     * configuration methods can be called from other coroutines at the same time.
     */
    private val lock = Any()

    /**
     * Indices 0, 1 and 2 are used directly elsewhere: entry 0 feeds the periodic generators, entry
     * 1 the K-line cycle and entry 2 the Ethernet cycle.
     */
    private val channelStates = listOf(
        StatsBuilder(0, 0),
        StatsBuilder(1, 1),
        StatsBuilder(2, 2),
    )

    // frames já aceitos, guardados até o próximo envio em lote
    private val pendingEvents = ArrayList<Triple<Long, Int, CanFrame>>()
    /**
     * K-line and Ethernet frames waiting for the next UdsBatch, keyed by their time in
     * microseconds.
     */
    private val pendingMessages = ArrayList<Pair<Long, UdsFrame>>()

    /**
     * Bit 0x01 of logMask selects CAN logging, 0x02 K-line and 0x04 Ethernet; nothing is queued at
     * all while logEnabled is false.
     */
    private var logEnabled = false
    private var logMask = 0
    private var flushIntervalMs = 20

    /**
     * Written at the end of every recordFrame call that has a configuration, and read by the
     * silence start condition; clearing it makes the next frame on a watched channel count as
     * after a silence.
     */
    private val lastValues = HashMap<Int, Long>()  // último instante (µs) em que cada canal teve um frame

    /**
     * System.nanoTime is monotonic, so every microsecond and second timestamp in this class is an
     * offset from this value, not wall-clock time.
     */
    private val startNanos = System.nanoTime()

    /**
     * These counters pick which step of the K-line and Ethernet cycles comes next; they only grow.
     */
    private var kLineCounter = 0
    private var ethernetCounter = 0

    // gravação no cartão
    private var recording = false
    /**
     * Bitmask of channel indices whose bits and frames count toward the card: bit 1 shl index
     * selects a channel.
     */
    private var triggerMask = 0
    private var sessionName = ""
    /**
     * Grows in generateFrames while recording and is reset to 0 whenever a manual or triggered
     * recording starts.
     */
    private var bytesWritten = 0L

    // gravação guiada
    private var recordConfig: GatilhoConfig? = null
    /**
     * Takes three values: 0 disarmed, 1 armed and waiting for the start condition, 2 recording
     * after a trigger.
     */
    private var triggerState = 0
    private var triggerCount = 0L
    private var missedTriggers = 0L
    /**
     * Holds the code passed by the call that last stopped a recording: 1 stop message, 2 silence,
     * 3 maximum time, 4 maximum size, 8 disarm.
     */
    private var stopReason = 0
    private var lastTriggerName = ""
    /**
     * Both times are frame times in microseconds; lastTriggerTime is refreshed by each frame on a
     * recorded channel while triggered and feeds the silence stop rule.
     */
    private var startTime = 0L
    private var lastTriggerTime = 0L

    /**
     * In seconds: the first periodic status frame is due 25 s after construction and each later
     * one 25 s after the previous.
     */
    private var nextStatusTime = 25.0

    // geradores periódicos do canal CAN
    private val signals = listOf(
        SignalGenerator(201L, false, 10, DemoPayloads(7)),
        SignalGenerator(241L, false, 10, DemoPayloads(10)),
        SignalGenerator(416L, false, 20, DemoPayloads(11)),
        SignalGenerator(688L, false, 50, DemoPayloads(12)),
        SignalGenerator(992L, false, 100, DemoPayloads(13)),
        SignalGenerator(1440L, false, 1000, DemoPayloads(14)),
        SignalGenerator(419361024L, true, 100, DemoPayloads(15)),
        SignalGenerator(960L, false, 20, DemoPayloads(16)),
        SignalGenerator(2015L, false, 1000, DemoPayloads(17)),
        SignalGenerator(2024L, false, 1000, DemoPayloads(8)),
        SignalGenerator(417001744L, true, 500, DemoPayloads(9)),
    )

    /**
     * Must run before the listeners receive anything, because it is the only place probe() is
     * launched; the trailing delay-free assignments publish a complete snapshot before the
     * connected state is set.
     */
    suspend fun start() {
        stateFlow.value = IdleState
        delay(300)  // simula a demora de abrir o dispositivo
        val hardwareInfo = BoardInfo(
            1, 3, 49, 2048, 0, 200,
            ByteArray(6), "demonstração", "Demonstração",
            listOf(
                CanalInfo("CAN A", 5, 1_000_000L, 0, 10),
                CanalInfo("K-line", 4, 115200L, 1, 1000),
                CanalInfo("E-Net", 4, 100_000_000L, 2, 13000),
            ),
            listOf(500000L, 250000L, 1000000L, 125000L),
        )
        // Publishes the channel list before the connected state, so observers of the connected
        // state already see it.
        channelsFlow.value = channelStates.map { it.build() }
        countFlow.value = CartaoEstado(1, false, 0, 29000L, 28500L, 0L, 0L, 0L, "")
        summaryFlow.value = GatilhoEstado(0, 0L, 0L, 0, "", null)
        infoFlow.value = 1
        stateFlow.value = ConnectedState(hardwareInfo)
        scope.launch { probe() }
    }

    /**
     * Stops generation by cancelling the scope; pending frames are not delivered, and the flows
     * are reset to idle so observers see a disconnected device.
     */
    override fun stop() {
        scope.cancel()
        stateFlow.value = IdleStatus
        channelsFlow.value = emptyList<ChannelStatus>()
        infoFlow.value = null
        countFlow.value = null
        summaryFlow.value = null
    }

    /**
     * A start request fails if the card is already recording or no channel is selected; a stop
     * request is ignored while a triggered recording is running (triggerState 2), so only
     * stopRecording ends that one.
     */
    override suspend fun writeCard(record: CartaoGrava): String? {
        synchronized(lock) {
            if (record.iniciar) {
                if (recording) return "Já está gravando no cartão"
                if (record.canais == 0) return "Escolha ao menos um canal para o cartão"
                // Starting resets bytesWritten, so the card summary counts only this session.
                recording = true; triggerMask = record.canais; bytesWritten = 0L
                sessionName = record.nome.ifBlank { "demonstracao" }
            } else if (triggerState != 2) recording = false
            publishSummary()
            return null
        }
    }

    /**
     * The channel index must exist in channelStates; channels of a kind other than 0 accept only
     * mode 0.
     */
    override suspend fun applyChannelConfig(config: CanalConfig): String? {
        synchronized(lock) {
            val ch = channelStates.getOrNull(config.canal) ?: return "Canal ${config.canal} não existe"
            val kind = ch.kind
            if (kind != 0 && config.mode != 0) return "A K-line e o Ethernet só escutam"
            ch.mode = config.mode
            ch.snapLength = config.snaplen
            // Zeroing nextFrameUs makes generateFrames restart that channel's schedule at the
            // current time instead of catching up on missed frames.
            ch.frameCount = 0L; ch.droppedCount = 0L; ch.statusCount = 0L; ch.nextFrameUs = 0L
            if (!config.enabled) {
                ch.linkState = 0; ch.bitrate = 0L
            } else when (kind) {
                // A kind-2 channel always comes up at once with a fixed bitrate; other kinds come
                // up at once only when a bitrate is given.
                2 -> { ch.linkState = 2; ch.bitrate = 100_000_000L }
                else -> if (config.bitrate != 0L) {
                    ch.linkState = 2; ch.bitrate = config.bitrate
                } else {
                    // sem bitrate explícito: negocia por um instante antes de ligar
                    ch.linkState = 1; ch.bitrate = 0L; ch.negotiationDeadline = System.currentTimeMillis() + 1500
                }
            }
            publishChannels()
            return null
        }
    }

    override suspend fun applyLogFlags(flags: LogFlagsRequest): String? {
        synchronized(lock) {
            logEnabled = flags.enabled; logMask = flags.mask
            // The flush interval is reset to 20 ms on every call, whatever the flags.
            flushIntervalMs = 20
        }
        return null
    }

    /**
     * Only kind-0 channels take filters, with at most 32 entries; the mode and entries are used as
     * they are by passesFilter.
     */
    override suspend fun applyChannelFilter(filter: CanalFiltro): String? {
        synchronized(lock) {
            val ch = channelStates.getOrNull(filter.canal) ?: return "Canal ${filter.canal} não existe"
            if (ch.kind != 0) return "O filtro vale só para o CAN"
            if (filter.entries.size > 32) return "Filtros demais"
            ch.filterMode = filter.mode
            ch.filters = filter.entries
            return null
        }
    }

    /**
     * Arming validates the sources, the start and stop conditions, and preMs up to 10,000; any
     * failure returns before state changes. A false armar disarms instead.
     */
    override suspend fun applyTriggerConfig(config: GatilhoConfig): String? {
        synchronized(lock) {
            if (config.armar) {
                if (config.canais == 0) return "Escolha ao menos uma fonte para gravar"
                val tt = config.start
                val startType = tt.tipo
                if (startType != 1 && startType != 2) return "Falta dizer quando começar"
                // A message condition (tipo 2) must name exactly one channel and have a pattern of
                // 1 to 16 entries; the stop check below repeats this for the stop condition.
                if (startType == 2) {
                    if (tt.singleChannel() < 0) return "A mensagem de início está inválida"
                    val pattern = config.start.padrao
                    if (pattern.isEmpty() || pattern.size > 16) return "A mensagem de início está inválida"
                }
                val stop = config.stop
                if (stop.tipo == 2) {
                    if (stop.singleChannel() < 0) return "A mensagem de parada está inválida"
                    val pattern = config.stop.padrao
                    if (pattern.isEmpty() || pattern.size > 16) return "A mensagem de parada está inválida"
                }
                if (config.preMs > 10_000) return "O que guardar antes do disparo passa de 10 s"
                // liga os canais usados pela gravação que ainda estiverem desligados
                for (ch in channelStates) {
                    // Uses the union of the recording, start and stop masks; for example canais
                    // 0b001 with start.canais 0b100 turns on channels 0 and 2 if they are off.
                    if (((config.canais or config.start.canais or config.stop.canais) and (1 shl ch.index)) != 0 && ch.linkState == 0) {
                        ch.linkState = 2
                        ch.bitrate = when (ch.kind) {
                            1 -> 10_400L
                            2 -> 100_000_000L
                            else -> 500_000L
                        }
                    }
                }
                publishChannels()
                recordConfig = config
                // Re-arming during a triggered recording keeps it running under the new
                // configuration; otherwise the state becomes armed.
                if (triggerState != 2) triggerState = 1
                // Clearing lastValues means a silence start condition fires on the first frame
                // seen on a watched channel after arming.
                lastValues.clear()
                publishInfo()
                return null
            }
            recordConfig = null
            // Code 8 also stops stopRecording from re-arming, so disarming always ends in state 0.
            if (triggerState == 2) stopRecording(8)
            triggerState = 0
            publishInfo()
        }
        return null
    }

    // ———— loop de amostragem ————

    internal suspend fun probe() {
        // The three timestamps pace the CAN flush, the K-line/Ethernet flush and the
        // once-per-second summary independently.
        var lastFlushAt = System.currentTimeMillis()
        var lastStatusAt = lastFlushAt
        var lastSummaryAt = lastFlushAt
        // Ends when stop() cancels the scope; the loop also suspends for 5 ms each pass, where
        // cancellation takes effect.
        while (scope.isActive) {
            val now = System.currentTimeMillis()
            var emittedBatch: Batch? = null
            var emittedScriptLines: UdsBatch? = null
            synchronized(lock) {
                // canais que terminaram de negociar o bitrate
                for (ch in channelStates) {
                    if (ch.linkState == 1 && now >= ch.negotiationDeadline) {
                        ch.linkState = 2
                        ch.bitrate = if (ch.kind == 1) 10_400L else 500_000L
                        publishChannels()
                    }
                }
                // Integer division to microseconds, then division by 1E06 gives seconds as a
                // Double with microsecond resolution.
                val instantS = (System.nanoTime() - startNanos) / 1_000 / 1E06

                // Runs before the stop rules so the K-line and Ethernet frames generated this pass
                // can already refresh lastTriggerTime or match the stop message.
                generateFrames()

                // regras de parada da gravação guiada
                val elapsedUs = (System.nanoTime() - startNanos) / 1_000
                val w = recordConfig
                if (w != null && triggerState == 2) {
                    // Only the first matching rule applies, checked in the order silence, maximum
                    // time, maximum size; for example maxS 60 stops once more than 60,000,000 µs
                    // have passed since startTime.
                    when {
                        w.pararSilencioS > 0 && elapsedUs - lastTriggerTime > w.pararSilencioS * 1_000_000L -> stopRecording(2)
                        w.maxS > 0L && elapsedUs - startTime > w.maxS * 1_000_000L -> stopRecording(3)
                        w.maxMb > 0L && bytesWritten > w.maxMb * 1_000_000L -> stopRecording(4)
                    }
                }

                // geradores periódicos do CAN, com o filtro de aceitação do canal
                for (gen in signals) {
                    val ch = channelStates[0]
                    // While the channel is down the due time follows the clock, so coming up does
                    // not emit a burst of missed frames.
                    if (ch.linkState != 2) { gen.total = instantS; continue }
                    if (gen.total == 0.0) gen.total = instantS
                    // Catch-up loop: gen.total holds the next due time in seconds and advances by
                    // gen.index milliseconds per frame. A 10 ms generator that last ran 50 ms ago
                    // emits five frames in one pass, so the frame rate does not depend on how
                    // often the loop runs.
                    while (gen.total <= instantS) {
                        val frameTime = gen.total
                        gen.total = gen.index / 1000.0 + frameTime
                        val payload = gen.card(frameTime, gen.count++)
                        // Counts 47 bits plus 8 per payload byte, plus 20 when gen.enabled is set:
                        // an 8-byte payload gives 111 bits, or 131.
                        ch.frameCount += 1L; ch.bitsThisSecond += 47 + payload.size * 8L + if (gen.enabled) 20 else 0
                        val frameUs = (frameTime * 1_000_000).toLong()
                        // Every generated frame is checked against the guided-recording
                        // conditions, whether or not logging is on.
                        recordFrame(0, if (gen.enabled) 1 else 0, gen.id, frameUs, payload)
                        if (logEnabled && logMask and 0x01 != 0) {
                            // The filter only decides what is logged. A rejected frame counts as
                            // dropped but still counts toward frameCount and bitsThisSecond.
                            if (passesFilter(ch, gen.id, gen.enabled)) pendingEvents += Triple(frameUs, 0, CanFrame(0, 0, if (gen.enabled) 1 else 0, gen.id, payload, 0))
                            else ch.droppedCount += 1L
                        }
                    }
                }

                // frame de status periódico no canal CAN
                if (logEnabled && channelStates[0].linkState == 2 && instantS >= nextStatusTime) {
                    // Scheduled from the current time, so a late pass does not produce several
                    // status frames in a row.
                    nextStatusTime = instantS + 25.0
                    channelStates[0].statusCount += 5L
                    pendingEvents += Triple((1_000_000 * instantS).toLong(), 0, CanFrame(0, 0, 0x80, 5L, byteArrayOf(3), 0))
                }

                // envio em lote, com tempos relativos ao primeiro frame
                if (pendingEvents.isNotEmpty() && now - lastFlushAt >= flushIntervalMs) {
                    // Sorting puts the earliest frame first so every delta is zero or positive;
                    // frames at 1,000,000, 1,010,000 and 1,005,000 µs become base 1,000,000 with
                    // deltas 0, 5,000 and 10,000.
                    pendingEvents.sortBy { it.first }
                    val base = pendingEvents.first().first
                    val deltas = ArrayList<CanFrame>(pendingEvents.size)
                    for (fr in pendingEvents) { val r = fr.third; deltas += CanFrame((fr.first - base).toInt(), r.channel, r.flags, r.id, r.data, 0) }
                    emittedBatch = Batch(base, deltas)
                    pendingEvents.clear(); lastFlushAt = now
                }
                // Uses its own timestamp, lastStatusAt, so the two batch kinds flush independently
                // at the same interval.
                if (pendingMessages.isNotEmpty() && now - lastStatusAt >= flushIntervalMs) {
                    pendingMessages.sortBy { it.first }
                    val base = pendingMessages.first().first
                    val lines = pendingMessages.map { (time, frame) -> UdsFrame((time - base).toInt(), frame.channel, frame.flags, frame.data) }
                    emittedScriptLines = UdsBatch(base, lines); pendingMessages.clear(); lastStatusAt = now
                }
                // Publishing all three states here keeps counters such as frameCount and
                // bytesWritten visible even when no command changes them.
                if (now - lastSummaryAt >= 1000) {
                    publishChannels()
                    publishSummary()
                    publishInfo()
                    // bitsThisSecond is reset once per second after publishing, so it is the amount
                    // accumulated in the current one-second window.
                    for (ch in channelStates) ch.bitsThisSecond = 0L
                    lastSummaryAt = now
                }
            }
            // entregue fora do bloco sincronizado
            emittedBatch?.let { frameSink?.invoke(it) }
            emittedScriptLines?.let { statusSink?.invoke(it) }
            delay(5)
        }
    }

    /** Gera o tráfego da K-line e do Ethernet até o instante atual e soma o que foi gravado no cartão. */
    private fun generateFrames() {
        // Each channel keeps its own nextFrameUs and advances it in fixed steps until it passes
        // nowUs, so a late call generates every frame that was due.
        val nowUs = (System.nanoTime() - startNanos) / 1_000
        var recordedBits = 0L

        val kLine = channelStates[1]
        if (kLine.linkState == 2) {
            if (kLine.nextFrameUs == 0L) kLine.nextFrameUs = nowUs
            while (kLine.nextFrameUs <= nowUs) {
                // step counts from 0, so step % 6 walks the six request/response pairs in order
                // and starts over.
                val step = kLineCounter++
                val t = kLine.nextFrameUs / 1E06
                val (request, response) = when (step % 6) {
                    0 -> Pair(kLineFrame(18, 241, 16, 137), kLineFrame(241, 18, 80, 137))
                    1 -> Pair(kLineFrame(18, 241, 26, 155), kLineFrame(241, 18, 90, 155, 48, 52, 69, 48, 57, 49, 49, 53))
                    2 -> {
                        // The value swings between 500 and 5,500 over time and is sent as a high
                        // and a low byte: at t = 0 it is 3000, sent as 11 and 184.
                        val rpm = (sin(t * 0.6) * 2500 + 3000).toInt()
                        Pair(kLineFrame(18, 241, 33, 1), kLineFrame(241, 18, 97, 1, rpm shr 8, rpm and 0xff, 50, 128, 0))
                    }
                    3 -> Pair(kLineFrame(18, 241, 62), kLineFrame(241, 18, 126))
                    4 -> Pair(kLineFrame(18, 241, 33, 2), kLineFrame(241, 18, 127, 33, 120))
                    else -> Pair(kLineFrame(18, 241, 39, 1), kLineFrame(241, 18, 103, 1, 76, 210, 25, 11))
                }
                kLine.frameCount += 2L
                // Counts 10 bits per byte of the request and response together.
                kLine.bitsThisSecond = (request.size + response.size) * 10L + kLine.bitsThisSecond
                recordFrame(1, 0, 0L, kLine.nextFrameUs, request)
                // The response is timed 22,000 µs after its request, and the next pair follows
                // 120,000 µs after this one.
                recordFrame(1, 0, 0L, kLine.nextFrameUs + 22000, response)
                if (logEnabled && logMask and 0x02 != 0) {
                    pendingMessages += Pair(kLine.nextFrameUs, UdsFrame(0, 1, 0, request))
                    // Uses the counter after its increment, so every 23rd pair has flag 2 on its
                    // response.
                    val marked = kLineCounter % 23 == 0
                    pendingMessages += Pair(kLine.nextFrameUs + 22000, UdsFrame(0, 1, if (marked) 2 else 0, response))
                }
                kLine.nextFrameUs += 120000L
            }
        }

        val ethernet = channelStates[2]
        if (ethernet.linkState == 2) {
            if (ethernet.nextFrameUs == 0L) ethernet.nextFrameUs = nowUs
            while (ethernet.nextFrameUs <= nowUs) {
                val step = ethernetCounter++
                val packets = ArrayList<Pair<Boolean, ByteArray>>()
                // Besides the frame sent on every step, some steps add extra packets: one every 20
                // steps and one when step % 50 is 7.
                if (step % 20 == 0) {
                    val announcement = ByteArray(33) { (it % 10 + 48).toByte() }
                    packets += Pair(false, udpPacket(false, 1, 255, 13400, 13400, doipMessage(4, announcement), true))
                }
                if (step % 50 == 7) {
                    val arpValues = intArrayOf(0, 1, 8, 0, 6, 4, 0, 1, 60, 151, 14, 68, 85, 102, 10, 0, 0, 50, 0, 0, 0, 0, 0, 0, 10, 0, 0, 1)
                    val arp = ByteArray(28) { arpValues[it].toByte() }
                    val headerValues = intArrayOf(255, 255, 255, 255, 255, 255, 60, 151, 14, 68, 85, 102, 8, 6)
                    val header = ByteArray(14) { headerValues[it].toByte() }
                    packets += Pair(true, header + arp)
                }
                // Two consecutive steps share an index, with the even step sending the request and
                // the odd step the response; at 25,000 µs per step the 400 indices repeat every 20
                // s.
                val index = step / 2 % 400
                val (request, response) = when {
                    index == 0 -> Pair(doipDiagnostic(16, 2), doipDiagnostic(80, 2, 0, 50, 1, 244))
                    index == 1 -> Pair(doipDiagnostic(39, 1), doipDiagnostic(103, 1, 17, 34, 51, 68))
                    index == 2 -> Pair(doipDiagnostic(39, 2, 85, 102, 119, 136), doipDiagnostic(103, 2))
                    index == 3 -> Pair(doipDiagnostic(52, 0, 68, 0, 128, 0, 0, 0, 4, 0, 0), doipDiagnostic(116, 32, 4, 2))
                    index % 40 == 39 -> Pair(doipDiagnostic(55), doipDiagnostic(119))
                    else -> {
                        // Indices past 3 that are not 39 modulo 40 carry a 1400-byte body whose
                        // bytes depend on the index, so consecutive blocks differ.
                        val block = index and 0xff
                        val head = doipDiagnostic(54, block)
                        val body = ByteArray(1400) { ((it * 7 + index) and 0xff).toByte() }
                        Pair(head + body, doipDiagnostic(118, block))
                    }
                }
                packets += if (step % 2 == 0) Pair(true, ethernetFrame(true, request)) else Pair(false, ethernetFrame(false, response))
                var sent = 0
                for ((outbound, packet) in packets) {
                    val snap = ethernet.snapLength
                    // Only the queued copy is cut to snapLength and flagged with 8; bit counts and
                    // recordFrame use the full packet. A 1,450-byte outbound packet with
                    // snapLength 128 is queued as 128 bytes with flags 9.
                    val truncated = snap > 0 && packet.size > snap
                    val logged = if (truncated) packet.copyOf(snap) else packet
                    ethernet.frameCount += 1L
                    ethernet.bitsThisSecond = packet.size * 8L + ethernet.bitsThisSecond
                    // Packets from one step are spaced 150 µs apart by sent, which only grows when
                    // the packet is queued for logging.
                    val offset = 150L * sent
                    recordFrame(2, 0, 0L, ethernet.nextFrameUs + offset, packet)
                    if (logEnabled && logMask and 0x04 != 0) {
                        val flags = (if (outbound) 1 else 0) or (if (truncated) 8 else 0)
                        pendingMessages += Pair(ethernet.nextFrameUs + offset, UdsFrame(0, 2, flags, logged))
                        sent++
                    }
                }
                // The next Ethernet step is due 25,000 µs later.
                ethernet.nextFrameUs += 25000L
            }
        }

        if (recording) {
            val written = bytesWritten
            for (ch in channelStates) {
                // Each call adds one 400th of each selected channel's bits so far this second, so
                // bytesWritten grows faster as a second's bit count rises.
                if (((1 shl ch.index) and triggerMask) != 0) recordedBits += ch.bitsThisSecond / 400
            }
            bytesWritten = written + recordedBits
        }
    }

    /**
     * Mode 0 accepts everything, mode 1 accepts only matches and any other mode rejects matches.
     * An entry matches when the extended flag agrees and the masked ids are equal: id 0x123 with
     * entry id 0x100 and mask 0x700 matches.
     */
    private fun passesFilter(ch: StatsBuilder, id: Long, extended: Boolean): Boolean {
        if (ch.filterMode == 0) return true   // sem filtro: aceita tudo
        val matched = ch.filters.any { it.extended == extended && (id and it.mask) == (it.id and it.mask) }
        return if (ch.filterMode == 1) matched else !matched
    }

    private fun publishChannels() {
        // Builds a fresh list each time, so observers of the flow see a new value even if only
        // counters changed.
        channelsFlow.value = channelStates.map { it.build() }
    }

    private fun publishSummary() {
        val active = recording
        val mask = if (active) triggerMask else 0
        val written = bytesWritten
        // Integer division counts only whole millions of bytes: 2,500,000 bytes written gives
        // 28500 - 2 = 28498.
        val freeMb = 28500 - written / 1_000_000
        // The frame total covers only channels selected by triggerMask, and is 0 when not
        // recording.
        val frames = channelStates.filter { recording && ((1 shl it.index) and triggerMask) != 0 }.sumOf { it.frameCount }
        countFlow.value = CartaoEstado(1, active, mask, 29000L, freeMb, written, frames, 0L, sessionName)
    }

    private fun publishInfo() {
        summaryFlow.value = GatilhoEstado(triggerState, triggerCount, missedTriggers, stopReason, lastTriggerName, recordConfig)
    }

    /**
     * Ends any recording, and with rearma re-arms to state 1 unless the reason is 8; lastValues is
     * cleared so a silence start condition is evaluated afresh.
     */
    private fun stopRecording(reason: Int) {
        val config = recordConfig
        stopReason = reason; recording = false
        triggerState = if (config != null && config.rearma && reason != 8) 1 else 0
        lastValues.clear()
        publishSummary(); publishInfo()
    }

    /** Avalia as condições de início e parada da gravação guiada para um frame e guarda o instante dele no canal. */
    private fun recordFrame(channel: Int, flags: Int, id: Long, time: Long, data: ByteArray) {
        // With no configuration nothing is evaluated and lastValues is not updated.
        val config = recordConfig ?: return
        val current = triggerState
        val recordMask = config.canais
        if (current == 1) {
            val tt = config.start
            var fired = false
            if (tt.tipo == 2) {
                fired = matchesFilterPacket(tt, channel, id, flags, data)
            } else if (tt.tipo == 1) {
                val watched = tt.canais
                // A silence start is only checked on frames from watched channels; it fires when
                // no watched channel has a frame yet, or when this frame is at least silencioMs
                // after the latest one. With silencioMs 2000 and the latest frame at 1,000,000 µs,
                // a frame at 3,500,000 µs fires.
                if (((1 shl channel) and watched) != 0) {
                    // silêncio: tempo desde o último frame em qualquer canal observado
                    val lastSeen = (0 until 8).filter { ((1 shl it) and watched) != 0 }.mapNotNull { lastValues[it] }.maxOrNull()
                    fired = lastSeen == null || time - lastSeen >= tt.silencioMs * 1000
                }
            }
            if (fired) {
                // A manual card recording already in progress blocks the trigger, which is then
                // only counted as missed.
                if (recording) {
                    missedTriggers += 1L
                } else {
                    triggerCount += 1L
                    triggerState = 2
                    startTime = time
                    lastTriggerTime = time
                    val base = config.nome.ifBlank { "gatilho" }
                    // The name gets the trigger count padded to three digits, so the seventh
                    // trigger with a blank name is "gatilho-007".
                    val name = base + "-%03d".format(triggerCount)
                    lastTriggerName = name
                    recording = true
                    triggerMask = recordMask
                    sessionName = name
                    bytesWritten = 0L
                    publishSummary()
                    publishInfo()
                }
            }
        } else if (current == 2) {
            // Only frames on the recorded channels keep the silence stop rule in probe() from
            // firing.
            if (((1 shl channel) and recordMask) != 0) lastTriggerTime = time
            val stop = config.stop
            if (stop.tipo == 2 && matchesFilterPacket(stop, channel, id, flags, data)) stopRecording(1)
        }
        // Stored after evaluation, so the silence check compares this frame against the previous
        // one, not itself.
        lastValues[channel] = time
    }
}
