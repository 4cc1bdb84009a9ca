/*
 * Keeps one TCP session with the board at host, port 8300, and turns its frames into observable
 * state and into results for suspendable commands. connect opens the socket, starts SocketReader
 * and sends HELLO. On a setup reply it measures the clock offset and starts the ping loop; the
 * reader hands each frame to handleMessage. Unsolicited frames update the channel, card and
 * version state or go to the batch listeners, and any other frame with a non-zero id completes the
 * request waiting in pendingMap under that id. Commands build a payload and go through
 * requestWithRetry, which returns null for success or a message to show, and after stop
 * reportError leaves state alone until the next connect.
 */
package app.recorder

import app.garrito.AppBridge
import app.canlog.Callback
import app.core.*
import app.device.model.Batch
import app.device.model.CanalConfig
import app.device.model.CanalEstado
import app.device.model.CanalFiltro
import app.device.model.CartaoEstado
import app.device.model.CartaoGrava
import app.device.model.DeviceException
import app.device.model.ErroPlaca
import app.device.model.Frame
import app.device.model.FrameParser
import app.device.model.GatilhoConfig
import app.device.model.GatilhoEstado
import app.device.model.LogFlagsRequest
import app.device.model.UdsBatch
import app.errors.ErrorMessages
import app.recordings.DeferredAction
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import app.recording.RecordingActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Conexão ativa com a placa.
 *
 * Fala com ela por TCP: pedidos identificados por ID, respostas e eventos.
 */
class BoardConnection(@JvmField val host: String) : CardDeviceApi {

    @JvmField val port: Int = 8300

    private val clientName = "BTT Can Android"

    @Suppress("UNCHECKED_CAST")
    private val timeoutPolicy: (Int) -> Long = TimeoutPolicy.INSTANCE as (Int) -> Long

    /**
     * Replaced on every connect after the previous one is cancelled, so reader and ping coroutines
     * of an older session end with it.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Null whenever no session is open; requestWithRetry reads it to tell a dropped connection
     * apart from a plain timeout.
     */
    @JvmField @Volatile internal var socket: Socket? = null

    private val statusFlow = S1.F_2(IdleStatus)
    override fun statusState(): S1.r_2 = statusFlow

    /**
     * Holds channel states sorted by canal, with at most one entry per canal, as maintained by
     * handleMessage.
     */
    @JvmField internal val connectionFlow = S1.F_2(emptyList<CanalEstado>())
    override fun connectionState(): S1.r_2 = connectionFlow

    /** Diferença estimada entre o relógio do app e o da placa, em ms. */
    @Volatile private var clockOffset: Double? = null
    override fun currentValue(): Double? = clockOffset

    private val latencyFlow = S1.F_2(null)
    override fun errorState(): S1.r_2 = latencyFlow
    @JvmField internal val infoFlow = S1.F_2(null)
    override fun recordingState(): S1.r_2 = infoFlow
    @JvmField internal val versionFlow = S1.F_2(null)
    override fun progressState(): S1.r_2 = versionFlow

    /**
     * Set to wall-clock time in connect; pingLoop gives up once more than 6000 ms have passed
     * since this value.
     */
    @Volatile internal var connectedAt: Long = 0L
    /**
     * Set by stop and cleared by connect; while it is true reportError changes nothing.
     */
    @Volatile internal var stopped = false

    @JvmField val writeLock = Any()
    /**
     * Cycles through 1..255 under a lock on this connection, so a request never uses id 0.
     */
    private var requestCounter: Int = 0
    private var ping: Long = 0L

    /**
     * Maps each request id to the deferred its caller waits on; filled by request, completed by
     * handleMessage, and completed with null and emptied by closeSocket.
     */
    private val pendingMap: ConcurrentHashMap<Int, CompletableDeferred<Frame?>> =
        ConcurrentHashMap<Int, CompletableDeferred<Frame?>>()

    /**
     * Invoked by handleMessage with each parsed batch; while null, batches are parsed and dropped.
     */
    private var batchListener: ((Batch) -> Any?)? = null
    private var udsListener: ((UdsBatch) -> Any?)? = null
    @Suppress("UNCHECKED_CAST")
    override fun setBatchListener(listener: RecordingActions) {
        batchListener = listener as (Batch) -> Any?
    }
    @Suppress("UNCHECKED_CAST")
    override fun setUdsListener(listener: RecordingActions) {
        udsListener = listener as (UdsBatch) -> Any?
    }

    /** Closes the connection and clears all exposed state. */
    override fun stop() {
        // Set before the socket closes so that a failure reported during shutdown cannot replace
        // the idle state with a failed one.
        stopped = true
        closeSocket()
        statusFlow.value = IdleStatus
        connectionFlow.value = emptyList<CanalEstado>()
        latencyFlow.value = null
        infoFlow.value = null
        versionFlow.value = null
        scope.cancel()
    }

    /**
     * Dispatches by frame code: known codes update state or listeners, and any other frame with a
     * non-zero id completes its waiting request. Only a DeviceException from parsing is swallowed,
     * so a malformed frame is dropped without ending the session.
     */
    fun handleMessage(frame: Frame) {
        try {
            when (frame.code) {
                160 -> batchListener?.invoke(parseGroups(frame.payload))
                176 -> udsListener?.invoke(parseBlocks(frame.payload))
                144 -> {
                    val state = parseHeader(frame.payload)
                    val flow = connectionFlow
                    // Replaces any entry with the same canal, re-sorts and publishes with
                    // compareAndSet, retrying if another writer changed the list meanwhile.
                    // Example: [canal 0, canal 2] plus a new canal 2 state gives [canal 0, new
                    // canal 2].
                    while (true) {
                        @Suppress("UNCHECKED_CAST") val current = flow.value as List<CanalEstado>
                        val next = current.filter { it.canal != state.canal } + state
                        if (flow.compareAndSet(current, next.sortedBy { it.canal })) break
                    }
                }
                145 -> {
                    val parser = FrameParser(frame.payload)
                    infoFlow.value = CartaoEstado(
                        parser.readU8(), parser.readU8() != 0, parser.readU8(), parser.readU32(), parser.readU32(),
                        parser.readLong(), parser.readU32(), parser.readU32(), parser.readString(),
                    )
                }
                146 -> versionFlow.value = parseRecordWithSub(frame.payload)
                else -> if (frame.id != 0) pendingMap.remove(frame.id)?.complete(frame)
            }
        } catch (e: DeviceException) {
            // Frame malformado: ignorado.
        }
    }

    // ════════════════ REQUEST / RESPOSTA ════════════════

    /**
     * Envia um pedido e espera a resposta com aquele mesmo ID. Se não chegar no
     * prazo, devolve null e a conexão continua viva.
     */
    private suspend fun request(type: Int, bs: ByteArray, timeout: Long): Frame? {
        // Example: after id 255, 255 % 255 + 1 wraps back to 1.
        val id: Int = synchronized(this) {
            requestCounter = requestCounter % 255 + 1
            requestCounter
        }

        val pending = CompletableDeferred<Frame?>()
        // Registered before the frame is sent, so a reply the reader dispatches right away still
        // finds its waiter.
        pendingMap.put(id, pending)
        try {
            withContext(Dispatchers.IO) { FrameSender(this@BoardConnection, type, id, bs).send() }
            return withTimeoutOrNull(timeout) { BoardPoll(pending) }
        } catch (e: IOException) {
            // A write failure is treated like a missing reply and left to the caller to judge.
            return null
        } finally {
            // Runs on every exit path, so a late reply with this id finds no waiter and is
            // dropped.
            pendingMap.remove(id)
        }
    }

    /** Devolve null em sucesso ou uma mensagem amigável em erro. */
    private suspend fun sendRequest(type: Int, bs: ByteArray, applied: () -> Boolean = { false }): String? {
        return requestWithRetry(type, bs, applied) { false }
    }

    private suspend fun requestWithRetry(
        type: Int,
        bs: ByteArray,
        applied: () -> Boolean,
        acceptError: (ErroPlaca) -> Boolean,
    ): String? {
        // At most two attempts. A missing reply is retried unless the socket is gone or applied()
        // says the effect already happened; any reply code other than 132 counts as success.
        for (attempt in 1..2) {
            val reply = request(type, bs, timeoutPolicy(type))
            if (reply == null) {
                // Se caiu o socket, repetir não ajudaria: reportError já avisou.
                if (socket == null) return "A conexão com a placa caiu antes de ela responder"
                // Sem resposta, mas o pedido já surtiu efeito: conta como sucesso.
                if (applied()) return null
                continue
            }
            if (reply.code != 132) return null
            val parser = FrameParser(reply.payload)
            val erro = ErroPlaca(parser.readU8(), parser.readU16(), parser.readString())
            // Only on the second attempt can acceptError turn an error into success; an error on
            // the first attempt is returned without retrying.
            if (attempt > 1 && acceptError(erro)) return null
            return if (erro.texto.isBlank()) "A placa recusou o pedido" else erro.texto
        }
        // Reached only after both attempts timed out with the socket still open and applied()
        // false.
        return "A placa não respondeu a tempo, nem repetindo o pedido. Confira o Wi-Fi: o que você pediu pode não ter sido feito."
    }

    /** Número de sequência do ping em 4 bytes little-endian. */
    private fun writeIntLE(value: Long): ByteArray {
        val out = ByteArrayOutputStream()
        // Example: 258 becomes the bytes 0x02, 0x01, 0x00, 0x00; bits above the lowest 32 are
        // dropped.
        for (i in 0 until 4) {
            out.write((value shr (i * 8)).toInt() and 0xFF)
        }
        return out.toByteArray()
    }

    /**
     * Mede o RTT e a diferença de relógio em relação à placa, numa tentativa.
     */
    private suspend fun measureRtt() {
        val sentAtMillis = System.currentTimeMillis()
        val start = System.nanoTime()
        // Shares the ping counter with pingLoop, so sequence numbers keep growing across both.
        val seq = (ping + 1).also { ping = it }
        // A missing or unexpected reply leaves the previous offset and latency unchanged.
        val reply = request(2, writeIntLE(seq), 1500L) ?: return
        if (reply.code != 130) return
        val roundTrip = (System.nanoTime() - start) / 1e6
        val parser = FrameParser(reply.payload)
        // Skips the first field; the next one is the board's clock, divided by 1000 below.
        parser.readU32()
        // Assumes the board read its clock halfway through the round trip. Example: sent at 10,000
        // ms, round trip 40 ms, board value 9,500,000 gives 10,000 + 20 − 9,500 = 520.
        val offset = sentAtMillis + roundTrip / 2 - parser.readLong() / 1e3
        clockOffset = offset
        latencyFlow.value = roundTrip.toInt()
    }

    // ════════════════ CONEXÃO ════════════════

    /**
     * Abre o TCP, manda HELLO e entrega o socket ao loop de recepção. O ping
     * fica parado até haver setup confirmado.
     */
    suspend fun connect() {
        statusFlow.value = IdleState
        // Cancels a previous session's coroutines before resetting stopped and closing the old
        // socket, so a stale ping loop cannot report failures against the new session.
        scope.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        stopped = false
        closeSocket()
        try {
            val s = WifiNetworks.openSocket()
            s.tcpNoDelay = true
            // Connect timeout is 4000 ms; an IOException here ends in reportError below.
            s.connect(InetSocketAddress(host, port), 4000)
            socket = s
            connectedAt = System.currentTimeMillis()

            // Reader começa antes do primeiro request porque a resposta precisa
            // ser despachada por ele.
            scope.launch { SocketReader(this@BoardConnection, s) }

            val w = AppBridge(29)
            w.writeByte(1)
            w.writeByte(3)
            w.writeText(clientName)
            val bs = w.toByteArray()
            // The HELLO payload is the bytes 1 and 3 followed by clientName.
            val reply = request(1, bs, timeoutPolicy(1))
            // Only code 129 is a successful setup; the state turns connected only after the offset
            // measurement, and pingLoop starts after that.
            if (reply != null && reply.code == 129) {
                val setup = parseTable(reply.payload)
                measureRtt()
                statusFlow.value = ConnectedState(setup)
                scope.launch { pingLoop() }
            } else if (reply != null && reply.code == 132) {
                // Reads and discards the first two fields of the error reply to reach its text.
                val parser = FrameParser(reply.payload)
                parser.readU8()
                parser.readU16()
                reportError("A placa recusou a conexão: ${parser.readString()}")
            } else {
                reportError("A placa não respondeu ao HELLO")
            }
        } catch (e: IOException) {
            reportError("Não consegui conectar à placa em $host (porta $port): ${ErrorMessages.describe(e)}")
        } catch (e: DeviceException) {
            reportError("A placa mandou uma resposta que não entendi (${e.message})")
        }
    }

    // ════════════════ EVENTOS DE CONEXÃO ════════════════

    /** Fecha a conexão e publica o erro, a menos que ela já tenha sido encerrada. */
    fun reportError(message: String) {
        if (stopped) return
        // Unlike stop, this leaves stopped false and does not cancel the scope.
        closeSocket()
        statusFlow.value = FailedState(message)
        connectionFlow.value = emptyList<CanalEstado>()
        latencyFlow.value = null
        infoFlow.value = null
        versionFlow.value = null
    }

    /** Fecha o socket e acorda os requests pendentes dizendo que não houve resposta. */
    private fun closeSocket() {
        val s = socket
        socket = null
        try { s?.close() } catch (ignored: IOException) {}
        // Completing with null instead of cancelling lets each waiting request return null
        // normally; request's own finally then removes its id again without harm.
        for (pending in pendingMap.values) pending.complete(null)
        pendingMap.clear()
    }

    private suspend fun pingLoop() {
        // First ping after 2000 ms, then one every 2000 ms plus the reply wait, which can itself
        // take up to 2000 ms.
        delay(2000L)
        while (true) {
            // Sem notícias da placa há mais de 6 s: considera a conexão perdida.
            if (System.currentTimeMillis() - connectedAt > 6000L) {
                reportError("A placa parou de responder")
                return
            }
            val sendNanos = System.nanoTime()
            val seq = (ping + 1).also { ping = it }
            val reply = request(2, writeIntLE(seq), 2000L)
            if (reply != null && reply.code == 130) {
                // Whole milliseconds by integer division of nanoseconds, while measureRtt divides
                // fractionally before truncating.
                latencyFlow.value = ((System.nanoTime() - sendNanos) / 1000000).toInt()
            }

            delay(2000L)
        }
    }

    // ════════════════ COMANDOS ADMINISTRATIVOS ════════════════
    //
    // Cada um segue o mesmo contrato das configurações de captura: null para
    // sucesso e uma mensagem pronta para mostrar para falha.

    /** Configura a gravação no cartão SD. */
    override suspend fun writeCard(record: CartaoGrava): String? {
        val w = AppBridge(29)
        w.writeByte(if (record.iniciar) 1 else 0)
        w.writeByte(record.canais)
        w.writeText(record.nome)
        w.writeInt(record.horaUnix)
        w.writeShort(record.parteMb)
        // A timeout counts as success when the DeferredAction check returns true, and an error on
        // the repeated attempt is forgiven when the Callback check accepts it.
        return requestWithRetry(
            33, w.toByteArray(),
            { DeferredAction(this, 4, record).b() as Boolean },
            { Callback(1, record).h(it) as Boolean },
        )
    }

    /** Grava o gatilho na placa. */
    override suspend fun applyTriggerConfig(config: GatilhoConfig): String? =
        sendRequest(34, config.toBytes()) { DeferredAction(this, 3, config).b() as Boolean }

    /** Envia as flags de log para a placa. */
    override suspend fun applyLogFlags(flags: LogFlagsRequest): String? {
        val out = ByteArrayOutputStream()
        // The payload is four bytes: enabled flag, low byte of mask, then 20 as a 16-bit
        // little-endian value (0x14, 0x00).
        out.write((if (flags.enabled) 1 else 0) and 0xFF)
        out.write(flags.mask and 0xFF)
        val value = 20
        out.write(value and 0xFF)
        out.write((value shr 8) and 0xFF)
        val bs = out.toByteArray()
        // No applied check is given, so a timeout is always retried once.
        return sendRequest(32, bs)
    }

    override suspend fun applyChannelFilter(filter: CanalFiltro): String? {
        val w = AppBridge(29)
        w.writeByte(filter.canal)
        w.writeByte(filter.mode)
        // The entry count goes ahead of the entries, each written as id, mask and an extended
        // flag.
        w.writeByte(filter.entries.size)
        for (e in filter.entries) {
            w.writeInt(e.id)
            w.writeInt(e.mask)
            w.writeByte(if (e.extended) 1 else 0)
        }
        return sendRequest(17, w.toByteArray())
    }

    override suspend fun applyChannelConfig(config: CanalConfig): String? {
        val w = AppBridge(29)
        w.writeByte(config.canal)
        w.writeByte(if (config.enabled) 1 else 0)
        w.writeByte(config.mode)
        w.writeInt(config.bitrate)
        // Always zero in this payload.
        w.writeInt(0L)
        // A zero snaplen leaves the field out entirely, so the payload length depends on it.
        if (config.snaplen != 0) w.writeShort(config.snaplen)
        return sendRequest(16, w.toByteArray()) { DeferredAction(this, 2, config).b() as Boolean }
    }
}
