package app.recording

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.agent.AnalysisRequest
import app.agent.AnthropicClient
import app.agent.ModelInfo
import app.agent.VehicleSnapshot
import app.garrito.AppBridge
import app.recordings.ApiException
import app.recordings.StringTriple
import app.recorder.WifiNetworkCallback
import app.canlog.AnalysisSession
import app.canlog.DefaultValueSupplier
import app.canlog.PartFile
import app.canlog.PartList
import app.canlog.SampleStore
import app.text.siteRoot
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
    @JvmField val prefs = app.getSharedPreferences("garrito", Context.MODE_PRIVATE)
    @JvmField val vault = SecureVault(app, "cofre_site", "garrito_sessao_site")
    /** Guarda a chave da IA no seu próprio cofre. */
    private val aiKeys = AppBridge(app)
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)
    private val analysesDir = File(app.filesDir, "analises")
    /** Fornece a configuração da nuvem; uma sem endereço vale como ausente. */
    @JvmField var configSource: () -> Any? = DefaultValueSupplier(2)

    /**
     * Logged in is derived only from whether the site vault holds a "ct" entry, not from the
     * stored login name.
     */
    @JvmField val loggedIn = S1.F_2(vault.prefs.contains("ct"))
    private val _loggedIn = loggedIn.typed<Boolean>()
    /**
     * An empty stored login is exposed as null, so the UI sees one "no login" value.
     */
    @JvmField val siteLogin = S1.F_2(prefs.getString("site_login", "")?.ifEmpty { null })
    /** Ponte que devolve este modelo a quem precisa ler as preferências dele. */
    @JvmField val cloudLink = LoginPreferenceSaver(this)
    @JvmField val cloudLinkBridge = AppBridge(27, cloudLink)
    /** Aceitou o termo da versão atual do texto de envio? */
    @JvmField val termsAccepted = S1.F_2(hasConsentForSite())
    private val _termsAccepted = termsAccepted.typed<Boolean>()
    /**
     * Auto upload starts on only if it was saved on and the current consent text is accepted; init
     * also persists it off otherwise.
     */
    @JvmField val autoUpload = S1.F_2(prefs.getBoolean("nuvem_auto", false) && _termsAccepted.value)
    private val _autoUpload = autoUpload.typed<Boolean>()
    @JvmField val wifiOnly = S1.F_2(prefs.getBoolean("nuvem_so_wifi", true))
    private val _wifiOnly = wifiOnly.typed<Boolean>()
    @JvmField val analyzeEnabled = S1.F_2(prefs.getBoolean("nuvem_analisar", false))
    private val _analyzeEnabled = analyzeEnabled.typed<Boolean>()
    @JvmField val status = S1.F_2(IdleStatus)
    internal val _status = status.typed<SyncState>()
    @JvmField val errorMessage = S1.F_2(null)
    private val _errorMessage = errorMessage.typed<String?>()
    @JvmField val cloudBusy = S1.F_2(false)
    /** Título do envio (em branco ⇒ o título gerado). */
    internal val _textToSend = MutableStateFlow("")
    /** Carro informado para o resumo. */
    private val _carName = MutableStateFlow(prefs.getString("nuvem_carro", "") ?: "")
    /** Observações informadas para o resumo. */
    internal val _notes = MutableStateFlow("")
    @JvmField val pendingRecording = S1.F_2(null)
    internal val _pendingRecording = pendingRecording.typed<String?>()

    val textToSend: StateFlow<String> = _textToSend.asStateFlow()
    val carName: StateFlow<String> = _carName.asStateFlow()
    val notes: StateFlow<String> = _notes.asStateFlow()

    init {
        // Sem o aceite do texto atual, o "enviar sozinho" não fica ligado.
        if (!_termsAccepted.value) prefs.edit { putBoolean("nuvem_auto", false) }
        prefs.getString("site_endereco", null)?.let { siteRoot = it }
    }

    /** Pedido para mostrar o texto de envio antes de um envio manual. */
    @JvmField val termsPrompt = S1.F_2(false)
    private val _termsPrompt = termsPrompt.typed<Boolean>()

    /** Fonte dos dados ao vivo, usada para saber se há o que enviar. */
    lateinit var monitor: SampleStore
    /** Dá os arquivos da sessão gravada no celular. */
    @JvmField var recordingSession: (() -> Any?)? = null
    /** Configuração usada quando a fonte não traz uma com endereço. */
    @JvmField var cloudConfig: ListSection? = null
    /** A sessão de gravação vista por último (SyncSessionState). */
    @JvmField var lastSession: AnalysisSession? = null

    @JvmField var uploadJob: Job? = null
    /** Gravação pendente escolhida para o próximo envio. */
    @JvmField var pendingSend: PendingSend? = null
    /** Listener da rede que libera o envio quando ela volta (registrado só enquanto há alguém esperando). */
    private var networkCallback: WifiNetworkCallback? = null
    /**
     * These flags are read and written from more than one thread, so each write must be visible
     * without a lock.
     */
    @Volatile @JvmField
    var waitingNetwork = false
    /** Trava de um envio em curso. */
    @Volatile
    internal var sending = false
    /** A saída da conta cancelou o envio: ele acaba sem mostrar falha. */
    @Volatile @JvmField
    var cancelled = false

    /** Solta o listener da rede. */
    override fun onCleared() = unregisterNetworkCallback()

    /** Todo envio exige a conta logada e o texto aceito. */
    fun canSend(): Boolean = when {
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
    internal val analysedHashes: List<String>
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
        get() = (aiKeys.target as SecureVault).prefs.contains("ct") && prefs.getBoolean("ia_consentimento", false)

    /** Consentimento para enviar dados à conta do site já foi dado nesta conta e versão do texto. */
    fun hasConsentForSite(): Boolean {
        // Consent is bound to the login: "user|2026-10-24.1" is valid only for that user and that
        // text version, so changing either asks again.
        val login = (cloudLink.target as CloudViewModel).prefs.getString("site_login", "").orEmpty()
        return login.isNotEmpty()
            && prefs.getString("nuvem_consentimento", "") == "$login|2026-10-24.1"
    }

    fun startUpload(trigger: String) {
        val pending = pendingSend
        // Os frames da sessão gravada só vão junto quando não há uma gravação pendente.
        val sessionFrames = if (pending == null) (recordingSession?.invoke() as List<File>?)?.takeIf { it.isNotEmpty() } else null
        // Analysis runs for the phone recording (session frames or monitor data), never for a pending one.
        val willAnalyze = _analyzeEnabled.value && isIaReady && pending == null
        // Title order: typed text, then the pending recording's title, then a generated one.
        val titleUsed = _textToSend.value.trim().ifEmpty {
            pending?.title ?: recordingTitle()
        }
        val carUsed = _carName.value.trim()
        val notesUsed = _notes.value.trim()
        // The source must return a ListSection; one with an empty title falls back to
        // cloudConfig, then to an empty config.
        val config = (configSource() as ListSection).takeIf { it.title.isNotEmpty() }
            ?: cloudConfig ?: ListSection("", "", emptyList<Any>())
        _pendingRecording.value = null
        _status.value = WorkingState("Preparando os arquivos", 0L, 0L)
        // isUploading reads this job, so it must be assigned before anything else can ask to send.
        uploadJob = viewModelScope.launch {
            recordingUpload(pending, sessionFrames, trigger, this@CloudViewModel, carUsed, config, titleUsed, notesUsed, willAnalyze)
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
    val isUploading: Boolean get() = uploadJob?.isCompleted == false
    /** Dá para enviar sem pedir mais nada (pendência, sessão gravada ou dados do monitor). */
    internal val canUpload: Boolean
        get() = when {
            // Order matters: a pending recording wins over session frames, which win over live
            // monitor data.
            pendingSend != null -> true
            (recordingSession?.invoke() as List<*>?)?.isNotEmpty() == true -> true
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
    fun unregisterNetworkCallback() { networkCallback?.let { runCatching { connectivity?.unregisterNetworkCallback(it) } }; networkCallback = null }

    /** Texto mostrado quando o site recusa ou não recebe o envio. */
    internal fun uploadErrorText(error: ApiException): String = when (error.statusCode) {
        401 -> "A sessão do site expirou: entre de novo na conta."
        // Status 0 means no response reached the site.
        0 -> error.message ?: "Sem internet agora."
        else -> error.message ?: "O site recusou o envio."
    }

    /**
     * Devolve a análise salva do trajeto (e `false`) ou pede uma nova à IA, salva e devolve (e `true`).
     */
    internal suspend fun analyzeOnce(hash: String, parts: List<PartFile>, data: VehicleSnapshot): Pair<JSONObject, Boolean> {
        val file = File(analysesDir, "$hash.json")
        val saved = withContext(Dispatchers.IO) {
            // An unreadable or corrupt saved file counts as missing, so a new analysis replaces
            // it.
            if (file.isFile) runCatching { JSONObject(file.readText()) }.getOrNull() else null
        }
        if (saved != null) return Pair(saved, false)
        // Throws IllegalStateException if the key is gone from the vault.
        val key = (aiKeys.target as SecureVault).readValue()
            ?: error("a chave do Claude não está mais no cofre")
        val model = ModelInfo.fromId(prefs.getString("ia_modelo", null))
        val analyzer = app.security.SecureVault(AnthropicClient(key), model)
        val result: AnalysisRequest = analyzer.analyze(PartList(parts), data)
        val usage = result.usage
        val json = JSONObject()
            .put("modelo", result.source.id)
            .put("texto", result.text)
            .put("app", "0.47")
            .put(
                "gravacao",
                JSONObject().put("quadros", data.startTime).put("segundos", data.value).put("perdidos", data.endTime)
                    .put("partes", data.count)
            )
            .put("quadrosAnalisados", result.startTime)
            .put("quadrosComExemplos", result.endTime)
            .put("completa", result.complete)
            .put("identificadores", result.identifiers)
            .put(
                "uso",
                JSONObject().put("entrada", usage.input).put("saida", usage.output).put("escritaCache", usage.cacheWrites)
                    .put("leituraCache", usage.cacheReads)
            )
            .put("custoUsd", result.ratio)
        // The cache is written only after the analysis returned, so a failed call leaves no file.
        withContext(Dispatchers.IO) {
            analysesDir.mkdirs()
            file.writeText(json.toString())
        }
        return Pair(json, true)
    }

    /** Entra no site (o corpo é LoginCoroutine): o login, o nome e a situação da conta. */
    fun login(user: String, pass: String) = LoginCoroutine(this, user, pass, null).invokeSuspend(Unit) as StringTriple

    /** O progresso do envio da gravação (processBatchLambda), em bytes, vai para o status. */
    internal fun uploadParts(sent: Long, total: Long) {
        _status.value = WorkingState("Enviando a gravação", sent, total)
    }

    fun mudaNome(v: String) { _textToSend.value = v }

    fun mudaCarro(v: String) { _carName.value = v; prefs.edit { putString("nuvem_carro", v) } }

    fun mudaNotas(v: String) { _notes.value = v }

    companion object {
        /** Título padrão `Gravação ...` dos envios. */
        @JvmStatic
        fun recordingTitle(): String = "Gravação " + SimpleDateFormat("dd/MM HH:mm", Locale("pt", "BR")).format(Date())
    }
}

/** Os estados que o Java também escreve são S1.F_2; aqui se leem com o tipo do valor. */
@Suppress("UNCHECKED_CAST")
private fun <T> S1.F_2.typed() = this as MutableStateFlow<T>
