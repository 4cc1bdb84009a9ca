package app.recording

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.agent.AnalysisResult
import app.agent.ClaudeClient
import app.agent.ModelInfo
import app.agent.RecordingStats
import app.garrito.AppBridge
import app.device.model.CanFrame
import app.core.PendingSend
import app.recordings.ApiException
import app.recorder.WifiNetworkCallback
import app.agent.AnalysisRequest
import app.sync.CarConnection
import app.canlog.DefaultValueSupplier
import app.canlog.SampleStore
import app.vault.SecureVault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Estado da nuvem: a conta do site (login), o termo de envio, o envio (avulso e automático) e a análise por IA
 * das gravações enviadas. As referências compartilhadas (monitor, sessão gravada) chegam por injeção.
 */
class CloudViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Holds the stored login and the flags for auto upload, Wi-Fi only, analysis and consent, plus
     * the list of analysed hashes.
     */
    private val prefs = app.getSharedPreferences("garrito", Context.MODE_PRIVATE)
    private val vault = SecureVault(app, "cofre_site", "garrito_sessao_site")
    /** Guarda a chave da IA no seu próprio cofre. */
    private val aiKeys = AppBridge(app)
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)
    private val analysesDir = File(app.filesDir, "analises")
    /** Fornece a configuração da nuvem; uma sem endereço vale como ausente. */
    var configSource: () -> Any? = DefaultValueSupplier(2)

    /**
     * Logged in is derived only from whether the site vault holds a "ct" entry, not from the
     * stored login name.
     */
    private val _loggedIn = MutableStateFlow(vault.prefs.contains("ct"))
    /**
     * An empty stored login is exposed as null, so the UI sees one "no login" value.
     */
    private val _siteLogin = MutableStateFlow(prefs.getString("site_login", "")?.ifEmpty { null })
    /** Ponte que devolve este modelo a quem precisa ler as preferências dele. */
    private val cloudLink = CloudLink(this)
    val cloudLinkBridge = AppBridge(27, cloudLink)
    /** Aceitou o termo da versão atual do texto de envio? */
    private val _termsAccepted = MutableStateFlow(hasConsentForSite())
    /**
     * Auto upload starts on only if it was saved on and the current consent text is accepted; init
     * also persists it off otherwise.
     */
    private val _autoUpload = MutableStateFlow(prefs.getBoolean("nuvem_auto", false) && _termsAccepted.value)
    private val _wifiOnly = MutableStateFlow(prefs.getBoolean("nuvem_so_wifi", true))
    private val _analyzeEnabled = MutableStateFlow(prefs.getBoolean("nuvem_analisar", false))
    internal val _status = MutableStateFlow<UploadStatus>(IdleStatus)
    private val _errorMessage = MutableStateFlow<String?>(null)
    private val _cloudBusy = MutableStateFlow(false)
    /** Título do envio (em branco ⇒ o título gerado). */
    internal val _textToSend = MutableStateFlow("")
    /** Carro informado para o resumo. */
    private val _carName = MutableStateFlow(prefs.getString("nuvem_carro", "") ?: "")
    /** Observações informadas para o resumo. */
    internal val _notes = MutableStateFlow("")
    internal val _pendingRecording = MutableStateFlow<String?>(null)

    val loggedIn: StateFlow<Boolean> = _loggedIn.asStateFlow()
    val siteLogin: StateFlow<String?> = _siteLogin.asStateFlow()
    val termsAccepted: StateFlow<Boolean> = _termsAccepted.asStateFlow()
    val autoUpload: StateFlow<Boolean> = _autoUpload.asStateFlow()
    val wifiOnly: StateFlow<Boolean> = _wifiOnly.asStateFlow()
    val analyzeEnabled: StateFlow<Boolean> = _analyzeEnabled.asStateFlow()
    val status: StateFlow<UploadStatus> = _status.asStateFlow()
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()
    val cloudBusy: StateFlow<Boolean> = _cloudBusy.asStateFlow()
    val textToSend: StateFlow<String> = _textToSend.asStateFlow()
    val carName: StateFlow<String> = _carName.asStateFlow()
    val notes: StateFlow<String> = _notes.asStateFlow()
    val pendingRecording: StateFlow<String?> = _pendingRecording.asStateFlow()

    init {
        // Sem o aceite do texto atual, o "enviar sozinho" não fica ligado.
        if (!_termsAccepted.value) prefs.edit { putBoolean("nuvem_auto", false) }
    }

    /** Pedido para mostrar o texto de envio antes de um envio manual. */
    private val _termsPrompt = MutableStateFlow(false)
    val termsPrompt: StateFlow<Boolean> = _termsPrompt.asStateFlow()

    /** Fonte dos dados ao vivo, usada para saber se há o que enviar. */
    lateinit var monitor: SampleStore
    var connection: CarConnection? = null
    var recorder: RecorderState? = null
    var recordingSession: RecordingSession? = null
    /** Configuração usada quando a fonte não traz uma com endereço. */
    var cloudConfig: ConfiguracaoNuvem? = null

    private var uploadJob: Job? = null
    /** Gravação pendente escolhida para o próximo envio. */
    internal var pendingSend: PendingSend? = null
    /** Listener da rede que libera o envio quando ela volta (registrado só enquanto há alguém esperando). */
    private var networkCallback: WifiNetworkCallback? = null
    /**
     * These flags are read and written from more than one thread, so each write must be visible
     * without a lock.
     */
    @Volatile
    internal var waitingNetwork = false
    /** Trava de um envio em curso. */
    @Volatile
    internal var sending = false

    /** Solta o listener da rede. */
    override fun onCleared() = unregisterNetworkCallback()

    /** Todo envio exige a conta logada e o texto aceito. */
    val canSend: Boolean
        get() = when {
            // A running upload returns false without setting a message; the other two cases also
            // set the error text as a side effect of reading.
            isUploading -> false
            !_loggedIn.value -> { _errorMessage.value = "Entre na sua conta do site para enviar."; false }
            !_termsAccepted.value -> { _errorMessage.value = "Falta aceitar o texto de envio."; false }
            else -> true
        }

    /** Relê o aceite do termo e desliga o envio automático se ele não vale mais. */
    fun refreshLoginState() {
        _termsAccepted.value = hasConsentForSite()
        // Losing consent (a different login or a new text version) turns auto upload off both in
        // memory and in prefs.
        if (!_termsAccepted.value) { _autoUpload.value = false; prefs.edit { putBoolean("nuvem_auto", false) } }
    }

    fun autoUploadWhenReady() {
        // Every condition is checked again here because this also runs when the network returns,
        // after state may have changed.
        if (!_autoUpload.value || !_termsAccepted.value || !_loggedIn.value || isUploading || !canUpload) return
        // Só envia com uma rede com internet (e Wi-Fi ou cabo quando pedido); senão fica esperando a rede.
        val active = connectivity?.activeNetwork
        val capabilities = active?.let { connectivity?.getNetworkCapabilities(it) }
        val usable = capabilities != null
            && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            && (!_wifiOnly.value || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        if (!usable) {
            waitingNetwork = true
            // While waiting, the status names the kind of network still missing.
            _status.value = WaitingStatus(if (_wifiOnly.value) "esperando um Wi-Fi com internet" else "esperando uma rede com internet")
            // Registration happens at most once; repeated waits reuse the same callback.
            registerNetworkCallback()
        } else {
            waitingNetwork = false
            startUpload("auto")
        }
    }

    /**
     * Stored as a comma list; only 64-character entries count, so the empty default yields an
     * empty list.
     */
    private val analysedHashes: List<String>
        get() = prefs.getString("nuvem_analisadas", "").orEmpty().split(",").filter { it.length == 64 }

    /** Guarda o trajeto como analisado, mantendo só os 30 mais recentes. */
    internal fun markAnalysed(hash: String) {
        // Moves the hash to the end, then keeps the last 30. With 30 stored, a new hash drops the
        // oldest; re-marking a stored one only reorders it.
        val kept = (analysedHashes - hash + hash).takeLast(30)
        prefs.edit { putString("nuvem_analisadas", kept.joinToString(",")) }
    }

    /** Chave da IA salva + consentimento para a IA analisar a gravação ligados? */
    val isIaReady: Boolean
        get() = (aiKeys.value as SecureVault).prefs.contains("ct") && prefs.getBoolean("ia_consentimento", false)

    /** Consentimento para enviar dados à conta do site já foi dado nesta conta e versão do texto. */
    fun hasConsentForSite(): Boolean {
        // Consent is bound to the login: "user|2026-10-24.1" is valid only for that user and that
        // text version, so changing either asks again.
        val login = (cloudLink.owner as CloudViewModel).prefs.getString("site_login", "").orEmpty()
        return login.isNotEmpty()
            && prefs.getString("nuvem_consentimento", "") == "$login|2026-10-24.1"
    }

    fun startUpload(trigger: String) {
        val pending = pendingSend
        // Os frames da sessão gravada só vão junto quando não há uma gravação pendente.
        val sessionFrames = if (pending == null) recordingSession?.buffer?.snapshot()?.takeIf { it.isNotEmpty() } else null
        // Analysis runs only when the upload comes from monitor data, never for a pending
        // recording or session frames.
        val willAnalyze = _analyzeEnabled.value && isIaReady && pending == null && sessionFrames == null
        // Title order: typed text, then the pending recording's title, then a generated one.
        val titleUsed = _textToSend.value.trim().ifEmpty {
            pending?.title ?: recordingTitle()
        }
        val carUsed = _carName.value.trim()
        val notesUsed = _notes.value.trim()
        // The source must return a ConfiguracaoNuvem; one with an empty endpoint falls back to
        // cloudConfig, then to an empty config.
        val config = (configSource() as ConfiguracaoNuvem).takeIf { it.endpoint.isNotEmpty() }
            ?: cloudConfig ?: ConfiguracaoNuvem("", "", emptyList())
        _pendingRecording.value = null
        _status.value = ProgressStatus("Preparando os arquivos", 0L, 0L)
        // isUploading reads this job, so it must be assigned before anything else can ask to send.
        uploadJob = viewModelScope.launch {
            runUpload(pending, sessionFrames, trigger, carUsed, config, titleUsed, notesUsed, willAnalyze)
        }
    }

    /**
     * Ponto único para enviar. O automático espera a rede; o manual pede o login ou o aceite do texto.
     */
    fun send(pending: PendingSend?, auto: Boolean) {
        if (isUploading) { _errorMessage.value = "Já há um envio em andamento: espere acabar."; return }
        if (auto && !_autoUpload.value) return
        // Stored before branching so the auto path and startUpload both see the chosen recording.
        pendingSend = pending
        _pendingRecording.value = null
        if (auto) { autoUploadWhenReady(); return }
        when {
            !_loggedIn.value -> {
                _errorMessage.value =
                    "Entre na sua conta do site para enviar."
                // Without login the choice is dropped; when only consent is missing it is kept for
                // the send after the prompt.
                pendingSend = null
            }
            !_termsAccepted.value -> _termsPrompt.value = true
            else -> startUpload("manual")
        }
    }

    /** Liga/desliga o envio automático; sem termo aceito ou sem login, não liga. */
    fun setAutoUpload(on: Boolean) {
        // Turning on needs consent and login; turning off is always allowed.
        if (on && (!_termsAccepted.value || !_loggedIn.value)) return
        _autoUpload.value = on
        prefs.edit { putBoolean("nuvem_auto", on) }
        // Desligado, deixa de esperar a rede e sai do estado de espera.
        if (!on) { waitingNetwork = false; unregisterNetworkCallback(); if (_status.value is WaitingStatus) _status.value = IdleStatus }
    }

    /** Há um envio ainda não concluído? */
    private val isUploading: Boolean get() = uploadJob?.isCompleted == false
    /** Dá para enviar sem pedir mais nada (pendência, sessão gravada ou dados do monitor). */
    private val canUpload: Boolean
        get() = when {
            // Order matters: a pending recording wins over session frames, which win over live
            // monitor data.
            pendingSend != null -> true
            recordingSession?.buffer?.snapshot()?.isNotEmpty() == true -> true
            else -> monitor.canExport()
        }

    /** Registra o listener da rede uma vez só. */
    internal fun registerNetworkCallback() {
        if (networkCallback == null) {
            val callback = WifiNetworkCallback(1, this)
            networkCallback = callback
            // Registration failures are swallowed.
            runCatching { connectivity?.registerDefaultNetworkCallback(callback) }
        }
    }

    /** Solta o listener da rede, sem erro se já tiver sido removido. */
    private fun unregisterNetworkCallback() { networkCallback?.let { runCatching { connectivity?.unregisterNetworkCallback(it) } }; networkCallback = null }

    /** Texto mostrado quando o site recusa ou não recebe o envio. */
    internal fun uploadErrorText(error: ApiException): String = when (error.status) {
        401 -> "A sessão do site expirou: entre de novo na conta."
        // Status 0 means no response reached the site.
        0 -> error.message ?: "Sem internet agora."
        else -> error.message ?: "O site recusou o envio."
    }

    /**
     * Devolve a análise salva do trajeto (e `false`) ou pede uma nova à IA, salva e devolve (e `true`).
     */
    internal suspend fun analyzeOnce(hash: String, frames: ArrayList<CanFrame>, data: RecordingStats): Pair<JSONObject, Boolean> {
        val file = File(analysesDir, "$hash.json")
        val saved = withContext(Dispatchers.IO) {
            // An unreadable or corrupt saved file counts as missing, so a new analysis replaces
            // it.
            if (file.isFile) runCatching { JSONObject(file.readText()) }.getOrNull() else null
        }
        if (saved != null) return Pair(saved, false)
        // Throws IllegalStateException if the key is gone from the vault.
        val key = (aiKeys.value as SecureVault).readKey()
            ?: error("a chave do Claude não está mais no cofre")
        val model = ModelInfo.fromId(prefs.getString("ia_modelo", null))
        val analyzer = SecureVault(ClaudeClient(key), 13, model)
        val result: AnalysisResult = analyzer.analyze(AnalysisRequest(frames), data)
        val usage = result.usage
        val json = JSONObject()
            .put("modelo", result.model.id)
            .put("texto", result.text)
            .put("app", "0.47")
            .put(
                "gravacao",
                JSONObject().put("quadros", data.frames).put("segundos", data.seconds).put("perdidos", data.lost)
                    .put("partes", data.parts)
            )
            .put("quadrosAnalisados", result.framesAnalyzed)
            .put("quadrosComExemplos", result.framesWithExamples)
            .put("completa", result.complete)
            .put("identificadores", result.identifiers)
            .put(
                "uso",
                JSONObject().put("entrada", usage.input).put("saida", usage.output).put("escritaCache", usage.cacheWrite)
                    .put("leituraCache", usage.cacheRead)
            )
            .put("custoUsd", result.costUsd)
        // The cache is written only after the analysis returned, so a failed call leaves no file.
        withContext(Dispatchers.IO) {
            analysesDir.mkdirs()
            file.writeText(json.toString())
        }
        return Pair(json, true)
    }

    companion object {
        /** Título padrão `Gravação ...` dos envios. */
        fun recordingTitle(): String = "Gravação " + SimpleDateFormat("dd/MM HH:mm", Locale("pt", "BR")).format(Date())
    }
}
