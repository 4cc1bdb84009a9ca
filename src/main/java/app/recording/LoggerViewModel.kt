/*
 * Drives one logger board over Wi-Fi: it searches for the board at the saved host, may join the
 * board's own Wi-Fi network, and switches a board found in logger mode to monitor mode. It then
 * opens a session that installs the data listeners, pushes the saved channel settings and copies
 * every board status into connectionState. A drop that happens outside a return to logger mode
 * ends the session and restarts the search, and the next runSession adds the gap to drops. Phone
 * recording goes through the SampleStore under its lock, with a BackupWriter in dataBuffer keeping
 * the all-channel copy that export reads. Card recording and the trigger are commands sent to the
 * session, and settings are written back to SharedPreferences on every change.
 */
package app.recording

import android.app.Application
import android.content.Context
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.canlog.BackupWriter
import app.canlog.DefaultValueSupplier
import app.canlog.Exporter
import app.canlog.PartList
import app.canlog.PartWriter
import app.canlog.SampleStore
import app.canlog.StatsTracker
import app.canlog.TransferStatus
import app.core.FontSupport
import app.core.hexToBytes
import app.core.parseRecord
import app.core.prepareExportFile
import app.core.toBytes
import app.core.toHex
import app.device.model.Batch
import app.device.model.BoardInfo
import app.device.model.CanFrame
import app.device.model.CanalInfo
import app.device.model.CartaoEstado
import app.device.model.CartaoGrava
import app.device.model.FiltroEntrada
import app.device.model.Condicao
import app.device.model.GatilhoConfig
import app.device.model.GatilhoEstado
import app.device.model.LogFlagsRequest
import app.device.model.UdsBatch
import app.errors.ErrorMessages
import app.recorder.BoardConnection
import app.recorder.CardDeviceApi
import app.recorder.ConnectedState
import app.recorder.ConnectionState
import app.recorder.DeviceOptions
import app.recorder.FailedState
import app.recorder.IdleStatus
import app.recorder.ItemsHolder
import app.recorder.ModeSetter
import app.recorder.RecorderApi
import app.recorder.Recording
import app.recorder.SendOptionsRequest
import app.recorder.SimulationRecorder
import app.recorder.WifiNetworks
import app.support.ui.ComposeHelpers
import app.util.AppHelpers
import coroutines.ActiveJob
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * O view model do app: a placa (busca, conexão, modo, demonstração, canais, opções), os dados ao vivo,
 * a gravação no celular e no cartão, as marcas, a exportação e o gatilho. Os estados que o Java lê
 * direto são campos; os que ele escreve com i()/k() são S1.F_2.
 */
class LoggerViewModel(app: Application) : androidx.lifecycle.a_2(app) {

    /**
     * Fetched from the base class on each access instead of being kept in a second field.
     */
    private val app: Application get() = getApplication()

    /**
     * Every setting below is read once from this preferences file at construction, and each setter
     * writes its value back under the same key.
     */
    @JvmField val prefs = app.getSharedPreferences("garrito", Context.MODE_PRIVATE)

    // ───── aviso, endereço e Wi-Fi ─────
    /** O aviso na tela (também lido como message e statusMessage). */
    @JvmField val logMessage = S1.F_2(null)
    /**
     * message and statusMessage are the same object as logMessage, so a write through any of the
     * three names is seen through all of them.
     */
    @JvmField val message = logMessage
    @JvmField val statusMessage = logMessage
    /**
     * Holds the text as typed; each use here trims it, and saveHost stores the trimmed form.
     */
    @JvmField val host = MutableStateFlow(prefs.getString("endereco", "192.168.4.1") ?: "")
    /**
     * The same flow as host, so an edit through either name changes both.
     */
    @JvmField val triggerText = host
    @JvmField val wifiName = MutableStateFlow(prefs.getString("wifi_nome", "BTT-Can") ?: "")
    @JvmField val wifiPassword = MutableStateFlow(prefs.getString("wifi_senha", "12345678") ?: "")
    /**
     * Read once in init to decide whether the search starts by itself.
     */
    @JvmField val searchOnOpen = MutableStateFlow(prefs.getBoolean("procura_ao_abrir", true))
    /**
     * When false, connectWithMode stops the search and asks instead of switching the board to
     * monitor.
     */
    @JvmField val autoSwitchMode = MutableStateFlow(prefs.getBoolean("troca_modo_sozinho", true))

    // ───── busca e conexão ─────
    @JvmField var pollJob: Job? = null
    /**
     * Set by cancelaBusca, by connectWithMode when it asks, and by switchToMonitor when the board
     * refuses. reconnectLoop and connectWithRetries check it between attempts, and procura clears
     * it before a new search. It is volatile because the search runs on an IO thread while the
     * setters run elsewhere.
     */
    @JvmField @Volatile var stopRequested = false
    /** Texto da busca em curso; null = não está procurando. */
    @JvmField val connectStatus = S1.F_2(null)
    @JvmField @Volatile var firstConnect = false
    @JvmField var reconnectDepth = 0
    /** Pergunta "Trocar o modo da placa?" (a placa está no modo Logger). */
    @JvmField val showTriggerDialog = S1.F_2(false)
    /** Um aviso em janela, com OK (e "Tentar de novo", onRetry). */
    @JvmField val pendingDialog = S1.F_2(null)
    /**
     * The SSIDs from the last scan, or null when that scan was cancelled.
     */
    @JvmField val networks = S1.F_2(null)
    /**
     * Wraps the scan's Deferred so the scan can be cancelled; a cancelled await gives null in
     * redesPorPerto.
     */
    @JvmField var scanJob: ActiveJob? = null
    /**
     * Cleared at the start of each scan; joinBoardWifi gives up when it is true once the scan
     * returns.
     */
    @JvmField @Volatile var scanCancelled = false
    /**
     * Starts as IdleStatus, receives every status of the session's board, and gets the final state
     * from encerraSessao.
     */
    @JvmField val connectionState = MutableStateFlow<ConnectionState>(IdleStatus)
    @JvmField val connection = connectionState
    /** A placa (ou a demonstração) da sessão atual. */
    @JvmField @Volatile var session: CardDeviceApi? = null
    /** Modo demonstração. */
    @JvmField val stopped = MutableStateFlow(false)
    /**
     * Fetched after a BoardConnection session starts and after each option change; encerraSessao
     * clears it.
     */
    @JvmField val opcoes = MutableStateFlow<DeviceOptions?>(null)
    /**
     * The session's board description, used to map a channel index to its type and to check for a
     * card.
     */
    private var placa: BoardInfo? = null
    private var sessionJob: Job? = null
    /**
     * True when the user asked for the search; joinBoardWifi lets only such searches open the
     * Android Wi-Fi dialog without a scan result.
     */
    private var buscaPedida = false
    /**
     * Time of the last successful switch to monitor. For 120 s after it, a board found in logger
     * mode raises the question instead of being switched again.
     */
    private var trocouParaMonitorEm = 0L
    /**
     * True while ModeSwitchJob runs, so the status collector in runSession does not treat the
     * board's restart as a drop.
     */
    @Volatile private var voltandoAoLogger = false
    /**
     * Error text from the last failed connection attempt, shown in reconnectLoop's status; each
     * connectWithMode call clears it first.
     */
    private var motivo: String? = null
    /**
     * lastEventTime at the moment of a drop, 0 when there is none; runSession turns it into an
     * entry in drops.
     */
    private var quedaDesde = 0L

    // ───── dados ao vivo ─────
    @JvmField val packetChannel = Channel<Batch>(Channel.UNLIMITED)
    @JvmField val batchChannel = Channel<UdsBatch>(Channel.UNLIMITED)
    /** Relógio do app menos o da placa, em µs, somado aos lotes. */
    @JvmField @Volatile var timeOffset = 0L
    @JvmField @Volatile var lastEventTime = 0L
    @JvmField val frames = S1.F_2(emptyList<Any>())
    @JvmField val lastError = S1.F_2(null)
    /**
     * Read for gravando and nome; encerraSessao clears it.
     */
    @JvmField val cardState = MutableStateFlow<CartaoEstado?>(null)
    /**
     * triggerState is the same object; paraGravacao treats armado == 2 as a recording started by
     * the trigger.
     */
    @JvmField val countdown = S1.F_2(null)
    @JvmField val triggerState = countdown
    /** Estatística e últimas mensagens de K-line e Ethernet, e o seguro de todos os canais. */
    @JvmField val dataBuffer = StatsTracker()
    @JvmField val packetBuffer = dataBuffer

    // ───── canais ─────
    @JvmField val channelConfigs = MutableStateFlow(leCanais())
    /**
     * False only while runSession pushes the saved settings to a new board.
     */
    @JvmField val autoApply = MutableStateFlow(true)

    // ───── gravação no celular ─────
    @JvmField val recorder = SampleStore(16 shl 20, PartWriter(File(app.filesDir, "gravacao")), DefaultValueSupplier(0))
    @JvmField val sampleStore = recorder
    /**
     * The backup's folder; it is deleted at each new phone recording and on Descartar.
     */
    @JvmField val recordingDir = File(app.filesDir, "seguro")
    /**
     * Part files of the last closed backup; listRecordedFiles returns them when no backup is open.
     */
    @JvmField var cardFileList: List<File> = emptyList()
    /**
     * A missing or unknown name in "destino" makes valueOf or !! throw inside runCatching, which
     * falls back to CELULAR.
     */
    @JvmField val destination = S1.F_2(runCatching { Destination.valueOf(prefs.getString("destino", null)!!) }.getOrDefault(Destination.CELULAR))
    @JvmField val logStatus = MutableStateFlow<app.canlog.RecordingState2?>(null)
    /** O resumo "No celular" (o seguro de todos os canais). */
    @JvmField val cardInfo = MutableStateFlow<RecordingSummary?>(null)
    @JvmField val statusTrace = MutableStateFlow<String?>(null)
    @JvmField val recordingFailed = MutableStateFlow<String?>(null)
    /** A gravação no celular falhou ao escrever; ResetSessionSuspend o apaga ao recomeçar a sessão. */
    @JvmField var writeFailed = false
    /** Início da gravação em curso (celular ou cartão), para o relógio. */
    @JvmField val lastFrameTime = MutableStateFlow<Long?>(null)
    /**
     * Total time and count of drops during a phone recording; runSession adds to it and
     * comecaNoCelular resets it.
     */
    @JvmField val drops = MutableStateFlow(FallRecord())
    /**
     * Filled by addMark and emptied when a phone recording starts or is discarded.
     */
    @JvmField val marks = MutableStateFlow<List<RecordedEvent>>(emptyList())
    /**
     * Set by paraGravacao while the card records; captureTickAndThrottle keeps asking the card to
     * stop until it no longer records or the session is gone.
     */
    @JvmField var stopAfterRecording = false
    var gravacaoAlertada = false
    var seguroDesligado = false
    /** Já avisou do pouco espaço. */
    var wantRecording = false
    var pendingMarkTime: Long? = null
    var lastPlayTime: Long? = null
    var pendingName: String? = null
    var capturing = false
    /**
     * Last non-empty card recording name seen while the card was recording, so the name survives
     * after the card stops.
     */
    var lastCardFileName = ""
    /** O Parar pediu a parada do cartão (não foi o cartão que encheu). */
    var analiseTirada = false
    /**
     * The running flush; flushWriteBuffer starts another only when this one is not active.
     */
    private var flushJob: Job? = null
    /**
     * The last card stop request and, below, the time it was sent, used to space requests 3 s
     * apart.
     */
    private var cartaoJob: Job? = null
    private var ultimoPedido = 0L

    // ───── exportação ─────
    @JvmField val shareOnExport = S1.F_2(prefs.getBoolean("compartilha_ao_exportar", false))
    /** O arquivo pronto para compartilhar (ShareFileRequest abre a escolha do app). */
    @JvmField val cardDownloadFile = S1.F_2(null)

    // ───── cartão ─────
    @JvmField val _tracks = MutableStateFlow<ItemsHolder?>(null)
    @JvmField val _cachedTracks = MutableStateFlow<Map<String, TransferStatus>>(emptyMap())
    /**
     * Only one card download runs at a time; downloadCardFile refuses while this job is active.
     */
    @JvmField var downloadJob: ActiveJob? = null
    /** Andamento do download do cartão. */
    @JvmField val downloadStatus = S1.F_2(null)
    /** Chamado com o nome de uma gravação do cartão que acabou de parar (envio automático). */
    @JvmField var selectedChannel: ((Any?) -> Any?)? = null

    // ───── gatilho ─────
    @JvmField val triggerDraft = S1.F_2(leRascunho())
    @JvmField val triggerConfig = triggerDraft

    /**
     * Recovery of an interrupted recording runs on IO; the two consumers of the data channels run
     * on Default for the life of the view model.
     */
    init {
        // Initialised before anything else, because the search started at the end of init scans
        // and joins networks through it.
        WifiNetworks.init(app)
        viewModelScope.launch(Dispatchers.IO) { recoverInterruptedRecording(recorder.capacityLimit) }
        viewModelScope.launch { RecordingMonitor() }
        viewModelScope.launch(Dispatchers.Default, block = PacketQueueDrain(this))
        viewModelScope.launch(Dispatchers.Default, block = PacketBatchProcessor(this))
        P1.z_2.r(viewModelScope, Dispatchers.IO, ExportCacheCleaner(app, null), 2)
        // Passing false means the automatic search never opens the Android Wi-Fi dialog without a
        // scan result.
        if (searchOnOpen.value && WifiNetworks.hasWifiPermission(app)) procura(false)
    }

    // ═════════════ busca, conexão e modo ═════════════

    /** Guarda o endereço e procura a placa. */
    fun saveHost() {
        // Stores the trimmed host before searching, so the next launch starts with the same
        // address.
        prefs.edit().putString("endereco", host.value.trim()).apply()
        procura(true)
    }

    /**
     * connect and startSession are other names for saveHost, and stopSession is another name for
     * disconnect.
     */
    fun connect() = saveHost()

    fun startSession() = saveHost()

    fun stopSession() = disconnect()

    /**
     * The session is ended first because procura returns at once while a session exists.
     */
    fun reconnect() {
        encerraSessao()
        saveHost()
    }

    /**
     * The flag is set before the cancel, so a search loop between its checks also stops;
     * releaseNetwork drops the binding to the board's Wi-Fi.
     */
    fun cancelaBusca() {
        stopRequested = true
        pollJob?.cancel()
        connectStatus.value = null
        WifiNetworks.releaseNetwork()
    }

    /**
     * Stops the search, then tears down the session.
     */
    fun disconnect() {
        cancelaBusca()
        encerraSessao()
    }

    /**
     * Closes the dialog and repeats the search as a user request.
     */
    fun onRetry() {
        pendingDialog.value = null
        saveHost()
    }

    /**
     * Hides the question and runs PlateLookupJob with the trimmed host.
     */
    fun confirmaTrocaModo() {
        showTriggerDialog.value = false
        viewModelScope.launch { PlateLookupJob(host.value.trim(), this@LoggerViewModel)() }
    }

    fun recusaTrocaModo() {
        showTriggerDialog.value = false
    }

    /** "Voltar a placa ao modo Logger": a queda que a troca causa não é reconectada. */
    fun voltaModoLogger() {
        // Set before the job and cleared in finally, so a failed or cancelled switch does not
        // leave drops ignored.
        voltandoAoLogger = true
        viewModelScope.launch {
            try { ModeSwitchJob(host.value.trim(), this@LoggerViewModel)(this) } finally { voltandoAoLogger = false }
        }
    }

    /**
     * The real search and session end first. stopped is set before the demo session starts, so a
     * later procura ends the demonstration.
     */
    fun demonstracao() {
        disconnect()
        stopped.value = true
        viewModelScope.launch { ConnectedPlateSyncJob(SimulationRecorder(), this@LoggerViewModel)() }
    }

    private fun procura(pedida: Boolean) {
        // A demonstration session is ended so a real search can replace it.
        if (stopped.value) encerraSessao()
        // Duplicate requests do nothing while a session exists or a search is still active.
        if (session != null || pollJob?.isActive == true) return
        stopRequested = false
        buscaPedida = pedida
        connectStatus.value = "Procurando a placa em ${host.value.trim()}…"
        // The status text is set before the job starts, so the screen shows the search at once.
        pollJob = viewModelScope.launch(Dispatchers.IO, CoroutineStart.LAZY) { busyGuardLambda(this) }.also { it.start() }
    }

    /** Procura até conectar ou até pedirem para parar. */
    suspend fun reconnectLoop() {
        // Attempts wait 2, 5 and 10 s, then 15 s forever: after a first failure it waits 2 s,
        // after the third 10 s, after the fourth and later ones 15 s.
        val alvo = host.value.trim()
        val esperas = listOf(2000L, 5000L, 10000L).iterator()
        var tentativa = 1
        while (!stopRequested) {
            // Ends on a connection or when a stop was requested during the attempt.
            if (connectWithRetries(alvo) || stopRequested) return
            val espera = if (esperas.hasNext()) esperas.next() else 15000L
            // The wait is shown in whole seconds, for example 5000 / 1000 = 5 s.
            connectStatus.value = "${motivo ?: "A placa não respondeu"} (tentativa $tentativa). Procuro de novo em ${espera / 1000} s."
            delay(espera)
            tentativa++
            connectStatus.value = "Procurando a placa em $alvo…"
        }
    }

    /** Direto pelo endereço; se não der, entra no Wi-Fi da placa e tenta mais duas vezes. */
    suspend fun connectWithRetries(alvo: String): Boolean {
        // True within 120,000 ms (2 min) of the last switch to monitor; for example, a switch 30 s
        // ago gives true.
        val pergunta = System.currentTimeMillis() - trocouParaMonitorEm < 120_000
        if (connectWithMode(alvo, pergunta)) return true
        // The board's Wi-Fi is tried only when no stop was requested, no network is already bound
        // and joining succeeds.
        if (stopRequested || WifiNetworks.boundNetwork != null || !joinBoardWifi(buscaPedida)) return false
        // Two more attempts 2 s apart once on the board's Wi-Fi.
        for (tentativa in 1..2) {
            connectStatus.value = "No Wi-Fi da placa: conectando ($tentativa de 2)…"
            if (connectWithMode(alvo, pergunta)) return true
            if (stopRequested) return false
            delay(2000)
        }
        return false
    }

    /** Entra no Wi-Fi da placa; false quando não entrou. */
    private suspend fun joinBoardWifi(pedida: Boolean): Boolean {
        val nome = wifiName.value.trim()
        // Needs a network name, a connectivity manager and Android 10 (API 29) or later.
        if (nome.isEmpty() || WifiNetworks.connectivityManager == null || android.os.Build.VERSION.SDK_INT < 29) return false
        val redes = redesPorPerto()
        if (scanCancelled) return false
        // When the scan worked but the name is not among the results, no join is tried.
        if (redes != null && nome !in redes) {
            connectStatus.value = "A rede $nome não está por perto. A placa está ligada?"
            return false
        }
        // sem ver as redes, só um pedido do usuário abre a janela do Android
        if (redes == null && !pedida) return false
        connectStatus.value = "Entrando no Wi-Fi da placa ($nome)…"
        // The first argument is 48000 when the network was seen in the scan and 15000 otherwise.
        WifiNetworks.connectToWifi(if (redes != null) 48000 else 15000, nome, wifiPassword.value)
        if (WifiNetworks.waitUntilBound()) return true
        val aviso = WifiNetworks.errorHandler.value
        // The failure text goes into a dialog only for user-requested searches, with its first
        // letter capitalised and a period added.
        if (pedida && aviso.isNotEmpty()) pendingDialog.value = aviso.replaceFirstChar { it.uppercase() } + "."
        return false
    }

    /** As redes Wi-Fi vistas agora; null sem permissão ou sem Wi-Fi. */
    private suspend fun redesPorPerto(): List<String>? {
        // Null when there is no Wi-Fi manager or no permission, so the caller cannot tell whether
        // the board's network is near.
        val wm = WifiNetworks.wifiManager ?: return null
        if (!WifiNetworks.hasWifiPermission(app)) return null
        scanCancelled = false
        // Runs in viewModelScope, so cancelling it goes through scanJob and not through the
        // caller. It starts a scan, waits 3 s and then reads the results.
        val busca = viewModelScope.async {
            wm.startScan()
            delay(3000)
            wm.scanResults.map { it.SSID }
        }
        scanJob = ActiveJob(busca)
        // A cancelled scan gives null, the same result as having no permission.
        val redes = try { busca.await() } catch (e: kotlinx.coroutines.CancellationException) { null }
        networks.value = redes
        return redes
    }

    /** Abre a placa; no modo Logger troca sozinho ou pergunta. */
    suspend fun connectWithMode(alvo: String, pergunta: Boolean): Boolean {
        motivo = null
        // A null answer skips the mode step and goes straight to connecting.
        if (RecorderApi.requestWithTimeout(alvo)?.mode == "logger") {
            // Asking stops the search, so reconnectLoop returns until the user answers.
            if (!autoSwitchMode.value || pergunta) {
                stopRequested = true
                showTriggerDialog.value = true
                return false
            }
            // naBusca = true keeps switchToMonitor from starting a second search while this one is
            // running.
            if (!switchToMonitor(alvo, true)) return false
        }
        val placa = BoardConnection(alvo)
        // The status is read once after connect: anything other than ConnectedState counts as a
        // failure, the board is stopped and its message becomes the reason shown.
        withContext(Dispatchers.IO) { placa.connect() }
        val estado = placa.statusState().value
        if (estado !is ConnectedState) {
            placa.stop()
            motivo = (estado as? FailedState)?.mensagem
            return false
        }
        runSession(placa, estado.info)
        return true
    }

    /** Troca a placa para Monitor; fora da busca, procura de novo depois. */
    suspend fun switchToMonitor(alvo: String, naBusca: Boolean): Boolean {
        connectStatus.value = "Trocando a placa para o modo Monitor…"
        // A refusal shows a message, clears the search status and stops the search.
        if (!withContext(Dispatchers.IO, ModeSetter(alvo, "monitor", null) as suspend CoroutineScope.() -> Boolean)) {
            logMessage.value = "A placa não aceitou a troca de modo."
            connectStatus.value = null
            stopRequested = true
            return false
        }
        trocouParaMonitorEm = System.currentTimeMillis()
        // a placa reinicia e o Wi-Fi some por alguns segundos
        for (espera in 1..10) {
            delay(2000)
            if (RecorderApi.requestWithTimeout(alvo)?.mode == "monitor") break
        }
        // Outside a search, a new search is started as a user request.
        if (!naBusca) procura(true)
        return true
    }

    /** Liga a sessão: ouvintes, canais, fluxo de dados e o acompanhamento da placa. */
    suspend fun runSession(d: CardDeviceApi, info: BoardInfo) {
        // The session and board are set before the listeners are installed, so the listeners and
        // the status collector see the current board.
        session = d
        placa = info
        timeOffset = ((d.currentValue() ?: 0.0) * 1000).toLong()
        d.setBatchListener(RecordingActions(this, 0))
        d.setUdsListener(RecordingActions(this, 1))
        val lidos = channelConfigs.value
        // Keeps the saved setting for each index, fills missing ones with off channels and drops
        // the extras; with 2 saved settings and a 3-channel board, the third channel starts off.
        channelConfigs.value = info.channels.indices.map { lidos.getOrNull(it) ?: canalDesligado() }
        autoApply.value = false
        for ((i, canal) in info.channels.withIndex()) {
            val cfg = channelConfigs.value[i]
            syncStateLambda(true, canal, cfg, null, i, d)
            // Filter IDs are sent only for type-zero channels whose filter mode is non-zero.
            val ids = if (canal.isTipoZero() && cfg.filtroModo != 0) AppHelpers.parseFilters(cfg.filtroTexto) else null
            if (ids != null) submitRequestLambda(d, i, cfg, ids)
        }
        autoApply.value = true
        // No closing message here, because this runs on every connection.
        applyBoardConfig(d, false)
        // A drop is counted only while the phone recording still accepts data; with quedaDesde =
        // 10,000 and the clock at 13,500, it adds 3,500 ms and one drop.
        if (quedaDesde > 0 && recorder.currentChunk?.accepting == true) {
            val q = drops.value
            drops.value = FallRecord(q.durationMs + System.currentTimeMillis() - quedaDesde, q.count + 1)
        }
        quedaDesde = 0
        // The previous session's collectors are cancelled before the new ones start.
        sessionJob?.cancel()
        sessionJob = viewModelScope.launch {
            launch { d.recordingState().collect(EventForwarder(this@LoggerViewModel, 0)) }
            launch { d.progressState().collect(EventForwarder(this@LoggerViewModel, 1)) }
            launch(block = BoardInfoJob(d, this@LoggerViewModel))
            launch(block = PortCheckJob(d, this@LoggerViewModel))
            // The session === d check means a failure reported by a board that has already been
            // replaced does nothing.
            d.statusState().collect { s ->
                connectionState.value = s as ConnectionState
                if (s is FailedState && session === d && !voltandoAoLogger) caiu(s)
            }
        }
        // Options exist only for a real board, not for the demonstration.
        if (d is BoardConnection) opcoes.value = RecorderApi.fetchOptions(d.host)
        connectStatus.value = null
    }

    private fun caiu(s: FailedState) {
        // Taken before encerraSessao so runSession can measure the gap; procura(false) does not
        // count as a user request.
        quedaDesde = lastEventTime
        logMessage.value = "${s.mensagem}: reconectando…"
        encerraSessao(s)
        procura(false)
    }

    private fun encerraSessao(fim: ConnectionState = IdleStatus) {
        val d = session
        // The session is cleared before the board is stopped, so the collector no longer matches
        // this board and does not call caiu again.
        session = null
        placa = null
        sessionJob?.cancel()
        d?.stop()
        connectionState.value = fim
        frames.value = emptyList<Any>()
        lastError.value = null
        cardState.value = null
        countdown.value = null
        // Options and the demonstration flag are reset, so the next search starts from the idle
        // state.
        opcoes.value = null
        stopped.value = false
    }

    // ═════════════ canais ═════════════

    fun setChannelConfig(index: Int, cfg: ConfigCanal) {
        // An index out of range or an unchanged setting does nothing. The setting is saved even
        // with no session, and only a change of use, mode, bitrate or snaplen is passed as a real
        // change.
        val antes = channelConfigs.value.getOrNull(index) ?: return
        if (antes == cfg) return
        mudaCanal(index, cfg)
        val d = session ?: return
        val muda = antes.uso != cfg.uso || antes.modo != cfg.modo || antes.bitrate != cfg.bitrate || antes.snaplen != cfg.snaplen
        viewModelScope.launch { syncStateLambda(muda, placa?.channels?.getOrNull(index), cfg, antes, index, d) }
    }

    /** "Aplicar filtro": manda a lista de IDs do canal. */
    fun applyFilter(d: CardDeviceApi, index: Int, cfg: ConfigCanal, ids: ArrayList<FiltroEntrada>) {
        // Sends the ID list in a coroutine, because the board request suspends.
        viewModelScope.launch { submitRequestLambda(d, index, cfg, ids) }
    }

    /** Volta o canal a desligado (a escuta especial não ligou). */
    fun resetChannel(n: Int) {
        // Goes through ConfigCanal.copy, so fields other than the ones passed keep their values.
        channelConfigs.value.getOrNull(n)?.let { mudaCanal(n, ConfigCanal.copy(it, ChannelMode.DESLIGADO, 0, 0L, 0, null, 0, 62)) }
    }

    /** Liga o envio dos dados dos tipos de canal em uso (bit 0 CAN, 1 K-line, 2 Ethernet). */
    suspend fun applyBoardConfig(d: CardDeviceApi, mensagemNoFim: Boolean) {
        // Each active channel sets the bit of its type, and an unknown channel counts as type 0;
        // active CAN and Ethernet channels give 1 or 4 = 5. A mask of 0 sends the flags switched
        // off.
        var mascara = 0
        channelConfigs.value.forEachIndexed { i, c ->
            if (c.isActive()) mascara = mascara or (1 shl (placa?.channels?.getOrNull(i)?.tipo ?: 0))
        }
        val erro = d.applyLogFlags(LogFlagsRequest(mascara != 0, mascara))
        // An error is always shown; the success text only when mensagemNoFim is true.
        if (erro != null) logMessage.value = erro
        else if (mensagemNoFim) logMessage.value = if (mascara == 0) "Nenhum canal ligado: a placa parou de mandar dados." else "A placa está mandando os dados dos canais ligados."
    }

    /** Antes de ligar a K-line ou o Ethernet, liga a escuta dele nas opções da placa. */
    suspend fun setEthernetListen(canal: CanalInfo): Boolean {
        // Returns true (go ahead) when the session is not a real board, when the options cannot be
        // read or when the listen option is already on. Type 2 uses escuta_eth and any other type
        // uses escuta_k.
        val d = session as? BoardConnection ?: return true
        val chave = if (canal.tipo == 2) "escuta_eth" else "escuta_k"
        val atual = RecorderApi.fetchOptions(d.host) ?: return true
        if (if (canal.tipo == 2) atual.listenEth else atual.listenK) return true
        if (withContext(Dispatchers.IO, SendOptionsRequest(d.host, chave, null) as suspend CoroutineScope.() -> Boolean)) {
            opcoes.value = RecorderApi.fetchOptions(d.host)
            return true
        }
        logMessage.value = "A placa não ligou a escuta de ${canal.nome}."
        return false
    }

    /** Liga ou desliga uma opção da placa (escuta_eth, escuta_k, terminador). */
    fun mudaOpcao(chave: String, ligado: Boolean) {
        val d = session as? BoardConnection ?: return
        viewModelScope.launch {
            // On uses SendOptionsRequest and off uses desligaOpcao, both on IO.
            val aceitou = if (ligado) withContext(Dispatchers.IO, SendOptionsRequest(d.host, chave, null) as suspend CoroutineScope.() -> Boolean)
                else withContext(Dispatchers.IO) { desligaOpcao(d.host, chave) }
            if (!aceitou) logMessage.value = "A placa não aceitou a opção."
            // The options are read again either way, so the screen matches the board even after a
            // refusal.
            opcoes.value = RecorderApi.fetchOptions(d.host)
        }
    }

    /** Máscara das fontes em "Escutar e armazenar" que passam no filtro. */
    fun countSources(info: BoardInfo, filtro: (CanalInfo) -> Boolean): Int {
        // The bits are channel indexes, not types as in applyBoardConfig; channels 0 and 2 storing
        // and passing the filter give 0b101 = 5.
        val cfgs = channelConfigs.value
        var mascara = 0
        info.channels.forEachIndexed { i, c -> if (cfgs.getOrNull(i)?.uso == ChannelMode.ARMAZENAR && filtro(c)) mascara = mascara or (1 shl i) }
        return mascara
    }

    private fun mudaCanal(n: Int, cfg: ConfigCanal) {
        // A new list is built so the flow sees a new value, and the whole list is saved again as
        // JSON under "canais".
        channelConfigs.value = channelConfigs.value.toMutableList().also { it[n] = cfg }
        prefs.edit().putString("canais", JSONArray(channelConfigs.value.map {
            JSONObject().put("uso", it.uso.name).put("modo", it.modo).put("bitrate", it.bitrate)
                .put("filtroModo", it.filtroModo).put("filtro", it.filtroTexto).put("snaplen", it.snaplen)
        }).toString()).apply()
    }

    /**
     * Any missing key or bad value makes the whole list empty, and runSession then pads it with
     * off channels.
     */
    private fun leCanais(): List<ConfigCanal> = runCatching {
        val a = JSONArray(prefs.getString("canais", "[]"))
        (0 until a.length()).map { i ->
            val o = a.getJSONObject(i)
            ConfigCanal(ChannelMode.valueOf(o.getString("uso")), o.getInt("modo"), o.getLong("bitrate"), o.getInt("filtroModo"), o.getString("filtro"), o.getInt("snaplen"))
        }
    }.getOrDefault(emptyList())

    private fun canalDesligado() = ConfigCanal(ChannelMode.DESLIGADO, 0, 0L, 0, "", 0)

    // ═════════════ Wi-Fi ═════════════

    fun mudaWifiNome(nome: String) {
        wifiName.value = nome
        prefs.edit().putString("wifi_nome", nome).apply()
    }

    fun mudaWifiSenha(senha: String) {
        wifiPassword.value = senha
        prefs.edit().putString("wifi_senha", senha).apply()
    }

    fun mudaProcuraAoAbrir(ligado: Boolean) {
        searchOnOpen.value = ligado
        prefs.edit().putBoolean("procura_ao_abrir", ligado).apply()
    }

    fun mudaTrocaModoSozinho(ligado: Boolean) {
        autoSwitchMode.value = ligado
        prefs.edit().putBoolean("troca_modo_sozinho", ligado).apply()
    }

    // ═════════════ gravação ═════════════

    /** "Gravar": começa no celular e/ou no cartão, conforme Onde guardar. */
    fun startRecording() {
        // Any destination other than CARTAO starts the phone, and any other than CELULAR starts
        // the card, so a third value starts both.
        val destino = destination.value as Destination
        if (destino != Destination.CARTAO) comecaNoCelular()
        if (destino != Destination.CELULAR) comecaNoCartao()
    }

    private fun comecaNoCelular() {
        // The old backup and listener are detached before the capture restarts, so nothing new
        // reaches them.
        val mascara = mascaraArmazenar()
        val antigo = dataBuffer.recorder
        dataBuffer.recorder = null
        recorder.listener = null
        recorder.channelMask = mascara
        recorder.restartCapture()
        // The old writer is closed and its folder deleted on IO before the new BackupWriter is
        // made, so the new backup starts in an empty folder; with no board, no backup is opened.
        viewModelScope.launch(Dispatchers.IO) {
            antigo?.close()
            recordingDir.deleteRecursively()
            val info = placa ?: return@launch
            dataBuffer.recorder = BackupWriter(recordingDir, info.channels, mascara)
            recorder.listener = CloudCallback(this@LoggerViewModel, 1)
        }
        cardFileList = emptyList()
        cardInfo.value = null
        marks.value = emptyList()
        drops.value = FallRecord()
        recordingFailed.value = null
        seguroDesligado = false
    }

    private fun comecaNoCartao() {
        val d = session
        val mascara = mascaraArmazenar()
        when {
            // Checked in order: a board with a card first, then at least one storing source.
            d == null || placa?.hasCard() != true -> logMessage.value = "O cartão só grava com uma placa com cartão conectada."
            mascara == 0 -> logMessage.value = "Nenhuma fonte está em \"Escutar e armazenar\" (aba Canais): o cartão não tem o que gravar."
            else -> viewModelScope.launch {
                // A card error comes back as text and is shown prefixed with "Cartão:".
                analiseTirada = false
                d.writeCard(CartaoGrava(true, mascara, "btt", System.currentTimeMillis() / 1000, 32))?.let { logMessage.value = "Cartão: $it" }
            }
        }
    }

    /** "Descartar": apaga a gravação do celular. */
    fun resetData() {
        // Detached before the IO coroutine closes and deletes, so no more data reaches the writer
        // being closed.
        val antigo = dataBuffer.recorder
        dataBuffer.recorder = null
        recorder.listener = null
        viewModelScope.launch(Dispatchers.IO) {
            antigo?.close()
            recorder.closeAndClear()
            recordingDir.deleteRecursively()
        }
        cardFileList = emptyList()
        cardInfo.value = null
        marks.value = emptyList()
    }

    fun paraGravacao() {
        // The card stop itself is sent later by captureTickAndThrottle.
        if (cardState.value?.gravando == true) stopAfterRecording = true
        if ((triggerState.value as GatilhoEstado?)?.armado == 2) {
            viewModelScope.launch { TriggerLogJob(this@LoggerViewModel)() }
            logMessage.value = "A gravação em curso era a do gatilho: parei e desarmei o gatilho."
        }
        // Under the lock so no frame is appended after the chunk stops accepting; the flush then
        // writes what is left.
        synchronized(recorder.lock) { recorder.currentChunk?.accepting = false }
        recorder.listener = null
        P1.z_2.r(viewModelScope, Dispatchers.IO, FlushPendingSuspend(this, null), 2)
    }

    /** "Gravar a próxima parte": a parte cheia fica à espera de ir para o disco e outra começa. */
    fun iniciaGravacao() {
        synchronized(recorder.lock) {
            // An empty chunk is not queued, and the new chunk replaces the current one in the same
            // locked step.
            recorder.currentChunk?.takeIf { it.recordCount > 0 }?.let { recorder.pendingChunks.add(it) }
            recorder.currentChunk = recorder.newChunk()
        }
        flushWriteBuffer()
    }

    fun onCancel() = iniciaGravacao()

    /** "Terminar": larga a parte nova ainda vazia. */
    fun terminaGravacao() {
        synchronized(recorder.lock) {
            // Only a chunk with no records is dropped, so a part that already has data is kept.
            if (recorder.currentChunk?.recordCount == 0L) recorder.currentChunk = null
        }
    }

    /** Marca o momento na gravação do celular; false quando ela não está rodando. */
    fun addMark(texto: String?): Boolean {
        // Trimmed and cut to 200 characters; empty or null text becomes "marca".
        val nota = texto?.trim()?.take(200).orEmpty().ifEmpty { "marca" }
        val agora = System.currentTimeMillis()
        val gravou = synchronized(recorder.lock) {
            if (recorder.currentChunk?.accepting != true) return@synchronized false
            // no relógio dos quadros: o último quadro mais o tempo desde que ele chegou
            val t = if (recorder.lastTime == Long.MIN_VALUE) agora * 1000 else recorder.lastTime + (agora - recorder.lastRateTime) * 1000
            val bytes = nota.toByteArray()
            recorder.appendToChunk(t, CanFrame(0, 254, 0, 0L, bytes, bytes.size), true)
            true
        }
        if (!gravou) {
            logMessage.value = "Só dá para marcar com a gravação do celular rodando (Celular ou Os dois, em Onde guardar)."
            return false
        }
        // The list on screen grows only when the mark was written.
        marks.value = marks.value + RecordedEvent(agora, nota)
        return true
    }

    /** Por volta do monitor: para o cartão pedido (de 3 em 3 s) e fecha o seguro quando o celular para. */
    fun captureTickAndThrottle(agora: Long?) {
        val t = agora ?: System.currentTimeMillis()
        val cartao = cardState.value
        if (cartao?.gravando == true && cartao.nome.isNotEmpty()) lastCardFileName = cartao.nome
        // Requests are spaced at least 3000 ms apart and only when the previous one has finished;
        // at t = 10,000 with the last request at 8,000, it waits.
        if (stopAfterRecording) {
            val d = session
            if (cartao?.gravando != true || d == null) stopAfterRecording = false
            else if (cartaoJob?.isActive != true && t - ultimoPedido >= 3000) {
                ultimoPedido = t
                analiseTirada = true
                cartaoJob = viewModelScope.launch { d.writeCard(CartaoGrava(false, 0, "", 0L, 0))?.let { logMessage.value = "Cartão: $it" } }
            }
        }
        val seguro = dataBuffer.recorder
        // Once the phone stops accepting, the backup is detached at once and closed on IO, and its
        // files and final summary are published.
        if (seguro != null && recorder.currentChunk?.accepting != true) {
            dataBuffer.recorder = null
            viewModelScope.launch(Dispatchers.IO) {
                seguro.close()
                cardFileList = seguro.getPartFiles()
                cardInfo.value = resumo(seguro, false)
            }
        }
    }

    private fun resumo(w: BackupWriter, gravando: Boolean) =
        RecordingSummary(gravando, w.recordTotal, w.dataTotal, w.totalBytes, w.parts.size, w.error)

    /** O resumo "No celular" enquanto o seguro grava. */
    fun loadCardSnapshots() {
        // Publishes a live summary only while a backup is open.
        dataBuffer.recorder?.let { cardInfo.value = resumo(it, true) }
    }

    /** Leva ao disco as partes cheias. */
    fun flushWriteBuffer() {
        // Checked under the lock; only one flush job runs at a time.
        val pendente = synchronized(recorder.lock) { !recorder.closed && recorder.pendingChunks.isNotEmpty() }
        if (pendente && flushJob?.isActive != true) flushJob = P1.z_2.r(viewModelScope, Dispatchers.IO, FlushPendingSuspend(this, null), 2)
    }

    private fun mascaraArmazenar(): Int {
        var m = 0
        // Sets bit i for each channel index i set to ARMAZENAR.
        channelConfigs.value.forEachIndexed { i, c -> if (c.uso == ChannelMode.ARMAZENAR) m = m or (1 shl i) }
        return m
    }

    // ═════════════ exportação ═════════════

    fun getPendingCapture(): PartList? = recorder.partList()

    /**
     * The open backup's parts, or the list kept from the last closed backup.
     */
    fun listRecordedFiles(): List<File> = dataBuffer.recorder?.getPartFiles() ?: cardFileList

    /** 1 = K-line em CSV, 2 = Ethernet em pcap, das partes com todos os canais (o seguro ou as do cartão). */
    fun shareRecording(modo: Int, saida: BoardSource, arquivos: List<*>) {
        // Mode 1 writes CSV and any other mode writes pcap.
        val escreve = { out: OutputStream -> Exporter(modo, partes(arquivos)).h(out) }
        if (modo == 1) shareFile(saida, "btt-kline.csv", "text/csv", "CSV da K-line", "mensagens da K-line", escreve)
        else shareFile(saida, "btt-ethernet.pcap", "application/vnd.tcpdump.pcap", "pcap do Ethernet", "pacotes do Ethernet", escreve)
    }

    /** Quadros CAN, grupos da K-line e quadros do Ethernet da gravação do celular (os botões de exportar). */
    fun exportCounts(): s1.l_2 {
        // The CAN count comes from the store's totals and is 0 when there are none. The other two
        // counts are what Exporter.h returns after writing to a stream that discards everything.
        val can = synchronized(recorder.lock) { recorder.computeTotals()?.records ?: 0L }
        val partes = partes(listRecordedFiles())
        val nada = OutputStream.nullOutputStream()
        return s1.l_2(can, Exporter(1, partes).h(nada), Exporter(2, partes).h(nada))
    }

    /**
     * Each element is cast to File, and files whose header reads as null are skipped.
     */
    private fun partes(arquivos: List<*>) = ArrayList(arquivos.mapNotNull { FontSupport.readCacheHeader(it as File) })

    /** Grava no arquivo escolhido (UriSource) ou num arquivo para compartilhar. */
    fun shareFile(saida: BoardSource, nome: String, mime: String, titulo: String, tipo: String, escreve: (OutputStream) -> Any?) {
        viewModelScope.launch {
            val uri = withContext(Dispatchers.IO) {
                try {
                    if (saida is UriSource) {
                        // A chosen file is written through the content resolver; otherwise a cache
                        // file is shared through the FileProvider authority packageName +
                        // ".arquivos".
                        app.contentResolver.openOutputStream(saida.uri)!!.use { escreve(it) }
                        saida.uri
                    } else {
                        val f = prepareExportFile(app.cacheDir, nome)
                        FileOutputStream(f).use { escreve(it) }
                        FileProvider.getUriForFile(app, app.packageName + ".arquivos", f)
                    }
                } catch (e: Exception) {
                    logMessage.value = "Não consegui exportar os $tipo: ${ErrorMessages.describe(e)}."
                    null
                }
            } ?: return@launch
            if (saida is UriSource) logMessage.value = "Pronto: exportei os $tipo."
            else cardDownloadFile.value = ShareFile(uri, mime, titulo)
        }
    }

    // ═════════════ cartão da placa ═════════════

    fun atualizaCartao() {
        // Runs the card refresh in a coroutine; onConfirm and syncBoard are other names for it.
        viewModelScope.launch { refreshCardFiles() }
    }

    fun onConfirm() = atualizaCartao()

    fun syncBoard() = atualizaCartao()

    /** Relê o que já foi baixado de cada gravação do cartão. */
    fun refreshFiles() {
        viewModelScope.launch { reload() }
    }

    suspend fun refreshCardFiles() {
        // Only a real board has a card to read.
        if (session is BoardConnection) storeResultLambda(host.value.trim())
    }

    suspend fun reload() {
        // A missing list counts as empty.
        @Suppress("UNCHECKED_CAST") val gravacoes = (_tracks.value?.items as List<Recording>?).orEmpty()
        publishStateLambda(withContext(Dispatchers.IO, LoadCachedFiles(gravacoes, this, null) as suspend CoroutineScope.() -> Map<String, TransferStatus>).toList())
    }

    /** Mostra o texto recebido sobre a parte [segmento] da transferência [id] como o andamento do download. */
    fun updateSegmentStatus(segmento: Int, id: Int, texto: String) {
        downloadStatus.value = texto
    }

    /**
     * toMap keeps the last pair for a repeated key: ("a", x), ("a", y) gives a → y.
     */
    fun filterDuplicateKey(estados: List<Pair<String, TransferStatus>>): Map<String, TransferStatus> = estados.toMap()

    fun getCardDir() = File(app.filesDir, "cartao")

    /**
     * Every character outside A-Z, a-z, 0-9, _ and - becomes _, so "log 1.bin" becomes folder
     * "log_1_bin".
     */
    private fun pastaDe(g: Recording) = File(getCardDir(), g.name.replace(Regex("[^A-Za-z0-9_-]"), "_"))

    /** Baixa as partes da gravação (continuando de onde parou) e entrega os arquivos. */
    fun downloadCardFile(g: Recording, aoTerminar: (List<File>) -> Any?) {
        if (downloadJob?.job?.isActive == true) {
            logMessage.value = "Já há um download do cartão em andamento."
            return
        }
        val alvo = host.value.trim()
        // Each recording has its own folder, which lets the download continue from what is already
        // there.
        val baixa = CardDownloadJob(g, this, pastaDe(g), alvo) { aoTerminar(it) }
        downloadJob = ActiveJob(viewModelScope.launch { baixa(this) })
    }

    /** Apaga a gravação na placa e a cópia no celular. */
    fun deleteCardRecording(alvo: String, g: Recording) {
        // Runs in a coroutine because it talks to the board.
        viewModelScope.launch { deleteCacheFileLambda(alvo, g) }
    }

    fun paraDownloadDoCartao() {
        // Does nothing when no download is running.
        val job = downloadJob?.job?.takeIf { it.isActive } ?: return
        downloadStatus.value = "Parando o download…"
        job.cancel()
    }

    // ═════════════ gatilho ═════════════

    fun updateTrigger(f: (GatilhoConfig) -> Any?) {
        val novo = f(triggerDraft.value as GatilhoConfig) as GatilhoConfig
        triggerDraft.value = novo
        // Saved as the hex of the config's bytes, the form leRascunho reads back.
        prefs.edit().putString("gatilho_rascunho", novo.toBytes().toHex("")).apply()
    }

    fun armaGatilho() {
        val info = (connectionState.value as? ConnectedState)?.info
        val cartao = cardState.value
        // Counts every storing source, with no channel filter.
        val fontes = if (info == null) 0 else countSources(info) { true }
        val cfg = triggerDraft.value as GatilhoConfig
        // A start condition of type 1 with no channels gets the storing-source mask as its
        // channels.
        val inicio = if (cfg.inicio.tipo == 1 && cfg.inicio.canais == 0) Condicao.copy(cfg.inicio, fontes, 0L, 0, null, null, 1021) else cfg.inicio
        // Shows the message of the first failing check. On success it launches armTrigger and
        // returns before any message is set.
        logMessage.value = when {
            info == null || !info.hasCard() -> "O gatilho precisa de uma placa com cartão (a V11)."
            cartao == null || cartao.presente != 1 -> "A placa não tem um cartão pronto agora (veja a aba Gravar). O cartão tem de ser FAT32, de até 32 GB."
            fontes == 0 -> "Nenhuma fonte está em \"Escutar e armazenar\". Escolha na aba Canais o que vai para a gravação."
            !ComposeHelpers.isUsableFilter(inicio) -> "Escolha a mensagem que começa a gravação (no traço ou em Editar) ou use a atividade."
            cfg.parar.tipo != 0 && !ComposeHelpers.isUsableFilter(cfg.parar) -> "A mensagem de parada está incompleta."
            else -> {
                val armado = GatilhoConfig.copy(cfg, fontes, inicio, null, 0, 0L, 0, false, "btt", System.currentTimeMillis() / 1000, 504)
                viewModelScope.launch { armTrigger(armado) }
                return
            }
        }
    }

    fun desarmaGatilho() {
        // Disarming runs the same TriggerLogJob that paraGravacao uses.
        viewModelScope.launch { TriggerLogJob(this@LoggerViewModel)() }
    }

    /**
     * A missing or unparsable draft falls back to a default condition.
     */
    private fun leRascunho(): GatilhoConfig = prefs.getString("gatilho_rascunho", null)
        ?.let { runCatching { parseRecord(hexToBytes(it)) }.getOrNull() }
        ?: GatilhoConfig(Condicao(1, 0, 0L, 0, 0L, 0L, 0), 0)

    /**
     * ENTRIES and defaults are the same list object as stepNames.
     */
    companion object {
        /** Marcas prontas do Gravar (também lidas como ENTRIES e defaults). */
        @JvmField val stepNames: List<String> = listOf("Puxada", "Troca de marcha")
        @JvmField val ENTRIES = stepNames
        @JvmField val defaults = stepNames
    }
}

/** POST <chave>=0 em /api/opcoes (SendOptionsRequest só liga); true só quando a placa responde 200. */
private fun desligaOpcao(host: String, chave: String): Boolean = try {
    // Port 80 with a 3 s connect and 5 s read timeout, sending the form body chave=0.
    val con = WifiNetworks.openHttpConnection(URL("http://$host:80/api/opcoes"))
    con.connectTimeout = 3000
    con.readTimeout = 5000
    con.requestMethod = "POST"
    con.doOutput = true
    con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    try {
        con.outputStream.use { it.write("$chave=0".toByteArray()) }
        con.responseCode == 200
    } finally {
        // Disconnects in finally even when the write or response fails.
        con.disconnect()
    }
} catch (_: Exception) {
    // Any exception, including a failed connection, counts as not accepted.
    false
}
