/*
 * Builds the logger's whole Compose interface from a LoggerViewModel, a chat view model and a
 * cloud view model. LoggerScreen wraps root in the theme. root turns view-model flows into states
 * through held and keeps the tab index and dialog flags with kept or remember. It then starts
 * keyed side requests and draws the top bar, the notice, the tab row and the one tab body the
 * index selects, with shared dialogs composed after that column. Tabs read the same flows again
 * and send user actions back as view-model calls or small Act and Ask callbacks.
 */
package app.recording

import action.ActionHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.canlog.AnalysisSession
import app.canlog.DataChunk
import app.canlog.NamedChannel
import app.canlog.PacketEvent
import app.canlog.PacketEventType
import app.canlog.RecordingState2
import app.device.model.BoardInfo
import app.device.model.CanalEstado
import app.device.model.CartaoEstado
import app.device.model.Condicao
import app.device.model.GatilhoConfig
import app.recorder.ConnectedState
import app.recorder.ConnectionState
import app.recorder.DeviceOptions
import app.recorder.Recording
import app.recorder.WifiNetworks
import app.recordings.MultiStepTask
import app.support.ui.ComposeHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** As abas da tela, na ordem da fileira do topo. */
@JvmField
val tabLabels: List<String> = AppConstants.tabLabels

/**
 * The same list object as tabLabels under a second name, so both always hold the same tabs.
 */
@JvmField
val etapas: List<String> = tabLabels

fun getTabLabels(): List<String> = tabLabels

/**
 * Tab indices compared in root's when; any other value of the tab state, such as 5, falls through
 * to the chat screen.
 */
private const val PLACA = 0
private const val CANAIS = 1
private const val TABELA = 2
private const val TRACO = 3
private const val GRAVAR = 4

/** A tela inteira: topo, aviso, abas e os diálogos que valem para todas. */
fun LoggerScreen(vm: LoggerViewModel, chat: BttCanViewModel, cloud: CloudViewModel, composer: runtime.Composer?, changed: Int) {
    // root is handed to ThemedContainer.withTheme as a lambda, so it runs only inside the themed
    // composition; the composer and changed arguments are not forwarded.
    ThemedContainer.withTheme(O.a_2({ _: Any?, _: Int -> root(vm, chat, cloud) }, true, 0x106), currentComposer, 0)
}

private fun root(vm: LoggerViewModel, chat: BttCanViewModel, cloud: CloudViewModel) {
    val context = LocalContext.current
    // A null connection state reads as not connected everywhere below, because every check is an
    // is ConnectedState test.
    val conn = held(vm.connectionState).value as ConnectionState?
    val demo = held(vm.stopped).value == true
    val notice = held(vm.logMessage).value as String?
    val share = held(vm.cardDownloadFile)
    // The tab index survives recompositions and starts at 0, the Placa tab.
    val tab = remember { runtime.IntStateImpl(0) }
    val menu = kept(false)
    val advanced = kept(false)
    val askDisconnect = kept(false)
    val askReturn = kept(false)
    val learn = kept<HelpSection?>(null)
    // Passing 0 opens the disconnect confirmation and any other integer opens the return-to-Logger
    // one. A non-Int argument becomes 0, so it also opens disconnect.
    val ask = remember { Ask { (if (it == 0) askDisconnect else askReturn).value = true } }
    // The Wi-Fi permission is checked only on the first composition. After that, the same state
    // object is shared with the launcher callback and with Storage.
    val wifiOk = remember { runtime.StateImpl(WifiNetworks.hasWifiPermission(context)) }
    val prompt = kept(false)
    val pending = kept(false)
    // A new WifiPermissionCallback is built for each result and handed the same wifiOk and pending
    // states that the rest of root reads.
    val wifiLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        WifiPermissionCallback(context, vm, wifiOk, pending).invoke(it)
    }
    // Keyed on vm, so Storage and the launcher and prompt it captures are rebuilt only when the
    // view model changes.
    val buttons = remember(vm) {
        Storage({ MultiStepTask(vm, wifiOk, prompt, 1).b() }, wifiOk, B.U_2(PermissionRequester(vm, wifiLauncher, prompt, pending)))
    }
    // The notification permission result is ignored; the launcher is only handed on to
    // NotificationPermissionRequest.
    val noticeLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    val connected = conn is ConnectedState
    // Each of these three requests goes to G.d_2.e with its own key: the connection flag, the
    // value of the card download file, and the session of the current log status.
    G.d_2.e(NotificationPermissionRequest(connected, vm, context, noticeLauncher, held(vm.stopped), null), currentComposer, connected)
    G.d_2.e(ShareFileRequest(context, vm, share, null), currentComposer, share.value)
    val log = held(vm.logStatus)
    G.d_2.e(SyncSessionState(cloud, log, null), currentComposer, (log.value as RecordingState2?)?.session)
    // Remembered once; recordingTab uses it to switch the screen to the Traço tab.
    val openTrace = remember { Act { tab.h(TRACO) } }
    Column {
        // The adjust action switches to the Placa tab and opens its advanced settings in one step.
        topBar(vm, conn, demo, held(vm.connectStatus).value as String?, menu, buttons, ask, Act { tab.h(PLACA); advanced.value = true })
        group(0x101) { if (notice != null) messageBanner(notice, closeNotice(vm), currentComposer, 0) }
        Row { show(AssistantLambda(3, tab)) }
        when (tab.g()) {
            // This Ask sets advanced to true only for 1; connectionTab sends 0 to close the
            // section.
            PLACA -> group(0x110) { connectionTab(vm, buttons, ask, advanced.value == true, Ask { advanced.value = it == 1 }, currentComposer, 0) }
            CANAIS -> group(0x111) { channelsTab(vm) }
            TABELA -> group(0x112) { tableTab(vm) }
            TRACO -> group(0x113) { traceTab(vm, learn) }
            GRAVAR -> group(0x114) { recordingTab(vm, cloud, openTrace, currentComposer, 0) }
            else -> group(0x115) { ChatScreens.chatRoot(chat, currentComposer, 0) }
        }
    }
    // The dialogs come after the Column so they are composed over whichever tab is showing. Each
    // sits in its own keyed group because it appears and disappears.
    group(0x120) {
        // ActionLambda2 gets a callback that closes the menu and the flag that closes this dialog,
        // with kind 0 here and 1 for the return-to-Logger dialog below.
        if (askDisconnect.value == true) confirm(MenuAction.disconnect, ActionLambda2(vm, Ask { menu.value = false }, askDisconnect, 0), askDisconnect)
    }
    group(0x121) {
        if (askReturn.value == true) confirm(MenuAction.returnToLogger, ActionLambda2(vm, Ask { menu.value = false }, askReturn, 1), askReturn)
    }
    group(0x122) {
        // Dismissing outside the buttons calls vm.recusaTrocaModo; the two buttons are
        // ModeChangeDialog with kinds 0 and 1.
        if (held(vm.showTriggerDialog).value == true) {
            AlertDialog(
                onDismissRequest = { vm.recusaTrocaModo() },
                confirmButton = { show(ModeChangeDialog(vm, 0)) },
                dismissButton = { show(ModeChangeDialog(vm, 1)) },
                title = { show(ComposableSingletons2.lambda03) },
                text = { show(ComposableSingletons2.lambda04) },
            )
        }
    }
    group(0x123) {
        // Shown while prompt is true; dismissing outside the buttons only clears the flag.
        if (prompt.value == true) {
            AlertDialog(
                onDismissRequest = { prompt.value = false },
                confirmButton = { show(BoardInfoContent(vm, wifiLauncher, prompt, pending)) },
                dismissButton = { show(RecordingScreenContent(vm, 3, prompt)) },
                title = { show(ComposableSingletons2.lambda15) },
                text = { show(ComposableSingletons2.lambda16) },
            )
        }
    }
    // A non-null learn opens the condition editor for that section with no start side, so it
    // offers both start and stop buttons. Closing sets learn back to null.
    group(0x124) { learn.value?.let { conditionPicker(vm, it as HelpSection, null, Act { learn.value = null }) } }
}

/** O topo: o nome do app e o estado da placa; um toque abre o menu da conexão. */
private fun topBar(vm: LoggerViewModel, conn: ConnectionState?, demo: Boolean, search: String?, menu: runtime.StateImpl, buttons: Storage, ask: Ask, adjust: Act) {
    // The status label follows this priority: a connected demo says demonstração, a real
    // connection shows the board name, an ongoing search (connectStatus non-null) says
    // procurando…, and anything else says sem conexão. For example, demo true while still
    // searching shows procurando….
    val label = when {
        demo && conn is ConnectedState -> "demonstração"
        conn is ConnectedState -> conn.info.name
        search != null -> "procurando…"
        else -> "sem conexão"
    }
    Row {
        Text("BTT Can", fontSize = 16.sp)
        // Toggles the menu; a null flag counts as closed, so the first tap opens it.
        TextButton(onClick = { menu.value = menu.value != true }) { Text(label) }
    }
    group(0x130) {
        // When connected, the menu offers a disconnect item (with demo wording in demo mode) and,
        // outside demo, a return-to-Logger item. While searching, it offers one item that runs
        // CleanupAction with the menu state; otherwise it offers connect, demo and adjust. The
        // close item lambda05 is added in every case.
        if (menu.value == true) {
            val close = { menu.value = false }
            Column {
                when {
                    conn is ConnectedState -> {
                        // The menu closes before the recording check, so a direct disconnect
                        // leaves no open menu behind.
                        item(if (demo) ComposableSingletons2.lambda06 else ComposableSingletons2.lambda07) { close(); showDisconnectDialog(vm, ask) }
                        if (!demo) item(ComposableSingletons2.lambda08) { close(); showReturnDialog(vm, ask) }
                    }
                    // This item does not call close first; CleanupAction is given the menu state
                    // instead.
                    search != null -> item(ComposableSingletons2.lambda09) { CleanupAction(vm, menu, 1).b() }
                    else -> {
                        item(ComposableSingletons2.lambda10) { close(); buttons.onConnect() }
                        item(ComposableSingletons2.lambda11) { close(); vm.demonstracao() }
                        item(ComposableSingletons2.lambda12) { close(); adjust.b() }
                    }
                }
                item(ComposableSingletons2.lambda05, close)
            }
        }
    }
}

/**
 * A menu entry: a TextButton whose content is the given label holder, drawn in the button's row
 * scope.
 */
private fun item(label: Any, onClick: () -> Unit) = TextButton(onClick = onClick) { show(label, this) }

/** A confirmação de desconectar ou de voltar ao modo Logger: só aparece com uma gravação em curso. */
private fun confirm(title: Any, action: ActionLambda2, open: runtime.StateImpl) = AlertDialog(
    onDismissRequest = { open.value = false },
    confirmButton = { TextButton(onClick = { action.invoke() }) { show(title, this) } },
    dismissButton = { show(ScreenContent(Act { open.value = false }, 0)) },
    title = { show(title) },
    text = { Text("A gravação em curso para.") },
)

/**
 * True when the phone session is active or the board card reports gravando. A missing status or
 * card counts as not recording, so no confirmation is asked.
 */
private fun recordingNow(vm: LoggerViewModel): Boolean =
    (vm.logStatus.value as RecordingState2?)?.session?.active == true || (vm.cardState.value as CartaoEstado?)?.gravando == true

/** "Desconectar": pede confirmação só se houver gravação em curso; senão desconecta já. */
fun showDisconnectDialog(vm: LoggerViewModel, ask: F1.c_2) {
    // With root's Ask, 0 opens the disconnect confirmation.
    if (recordingNow(vm)) ask.h(0) else vm.disconnect()
}

/** "Voltar a placa ao modo Logger": pede confirmação só se houver gravação em curso. */
fun showReturnDialog(vm: LoggerViewModel, ask: F1.c_2) {
    // With root's Ask, 1 opens the return-to-Logger confirmation.
    if (recordingNow(vm)) ask.h(1) else vm.voltaModoLogger()
}

/**
 * done is invoked with null only after vm.disconnect returns.
 */
fun confirmDisconnectDialog(vm: LoggerViewModel, done: Function1<Any?, Any?>) {
    vm.disconnect()
    done.invoke(null)
}

/**
 * done is invoked with null only after vm.voltaModoLogger returns.
 */
fun confirmReturnToLoggerDialog(vm: LoggerViewModel, done: Function1<Any?, Any?>) {
    vm.voltaModoLogger()
    done.invoke(null)
}

fun setStateValue(state: G.c0_2, value: Boolean) {
    state.setValue(value)
}

/** O aviso do app, com o botão que o fecha. */
fun messageBanner(message: String, onClose: F1.a_2, composer: runtime.Composer?, changed: Int) {
    Row(Modifier.padding(8.dp)) {
        // The message takes all remaining width, which keeps the close button at the right edge.
        Text(message, Modifier.weight(1f), color = Colors.highlight, fontSize = 13.sp)
        TextButton(onClick = { onClose.b() }) { show(ComposableSingletons2.stateButtonContent, this) }
    }
}

/**
 * Remembered per vm, so the same runner is reused across recompositions; it is built with the view
 * model and the fechaAviso method name and signature.
 */
private fun closeNotice(vm: LoggerViewModel): F1.a_2 =
    remember(vm) { app.focus.FocusActionRunner(0, vm, LoggerViewModel::class.java, "fechaAviso", "fechaAviso()V", 0, 16) }

// ---- Placa ----

/** A aba Placa: o estado da conexão, a placa conectada e os ajustes do Wi-Fi e do endereço. */
fun connectionTab(vm: LoggerViewModel, buttons: Storage, ask: F1.c_2, advanced: Boolean, setAdvanced: F1.c_2, composer: runtime.Composer?, changed: Int) {
    val conn = held(vm.connectionState).value as ConnectionState?
    val snapshot = held(vm.logStatus).value as RecordingState2?
    val fake = held(vm.stopped)
    val demo = fake.value == true
    // Read from vm.lastError as Int?; null makes the status card show a dash instead of a
    // millisecond value.
    val latency = held(vm.lastError).value as Int?
    Column(Modifier.padding(12.dp)) {
        // Without a snapshot, the frame total and rate default to 0; the rate is cut to a Long
        // before display.
        connectionStatusCard(vm, buttons, ask, conn, latency, snapshot?.totalFrames ?: 0L, demo, snapshot?.framesPerSecond?.toLong() ?: 0L,
            recordingNow(vm), vm.firstConnect, Act { setAdvanced.h(if (advanced) 0 else 1) }, currentComposer, 0)
        group(0x140) {
            // The board card is only composed while connected.
            if (conn is ConnectedState) titledCard(null, "Placa", "", lambda(0x141, BoardInfoContent(conn, vm, ask, fake)), currentComposer, 0)
        }
        group(0x143) {
            // Options appear only when connected and after the view model has a DeviceOptions
            // value.
            val op = held(vm.opcoes).value as DeviceOptions?
            if (conn is ConnectedState && op != null) Column {
                Text("Opções da placa", color = Colors.primary, fontSize = 14.sp)
                // Each switch sends its key with the opposite of the value read in this
                // composition.
                ComposeHelpers.LabeledSwitchRow("Escuta do Ethernet", op.listenEth, true, Ask { vm.mudaOpcao("escuta_eth", !op.listenEth) }, currentComposer, 0)
                ComposeHelpers.LabeledSwitchRow("Escuta da K-line", op.listenK, true, Ask { vm.mudaOpcao("escuta_k", !op.listenK) }, currentComposer, 0)
                ComposeHelpers.LabeledSwitchRow("Terminador do CAN", op.terminator, true, Ask { vm.mudaOpcao("terminador", !op.terminator) }, currentComposer, 0)
            }
        }
        // Sends 1 to open the advanced section when it is closed and 0 to close it when it is
        // open.
        TextButton(onClick = { setAdvanced.h(if (advanced) 0 else 1) }) { show(ButtonLabelContent(1, advanced), this) }
        group(0x142) {
            if (advanced) {
                val host = held(vm.host)
                // An empty text stands in for a null host; every edit writes straight into the
                // vm.host flow.
                D.t0_2.a(host.value as String? ?: "", { s: String -> vm.host.value = s }, null, true, null, ComposableSingletons2.lambda23, null, false,
                    null, null, null, true, 1, 1, null, null, currentComposer, 0, 0, 0)
                // The Wi-Fi form gets the permission flag and requester from the shared Storage,
                // plus the Wi-Fi states read here.
                show(WifiSettingsScreen(vm, buttons.wifiOk.value == true, buttons.permission, held(vm.wifiName), held(vm.wifiPassword),
                    held(vm.searchOnOpen), held(vm.autoSwitchMode)))
            }
        }
    }
}

/** O cartão do estado da conexão (BoardStatusContent) e, com a placa conectada, a latência e os quadros. */
fun connectionStatusCard(
    vm: LoggerViewModel, buttons: Storage, ask: F1.c_2, state: ConnectionState?, latencyMs: Int?, frames: Long, demo: Boolean,
    framesPerSecond: Long, recording: Boolean, reconnecting: Boolean, onAdjust: F1.a_2, composer: runtime.Composer?, changed: Int,
) {
    // These kept states are overwritten with the newest arguments on every composition, so
    // BoardStatusContent, which holds the state objects, reads current values.
    val connState = kept(state).also { it.value = state }
    val demoState = kept(demo).also { it.value = demo }
    val search = held(vm.connectStatus)
    val notice = held(vm.logMessage)
    // The subtitle shows the reconnecting text only when reconnecting is true; otherwise
    // titledCard drops the empty subtitle line.
    titledCard(null, "Conexão", if (reconnecting) "Reconectando à placa…" else "", lambda(0x150) { _: Any?, _: Int ->
        BoardStatusContent(typed(connState), typed(demoState), typed(search), vm, ask, buttons, typed(notice)).invoke()
        group(0x151) {
            if (state is ConnectedState) {
                // Example: 42 becomes 42 ms, and a null latency shows a dash.
                infoRow("Latência", latencyMs?.let { "$it ms" } ?: "—", currentComposer, 0)
                // Example: 1200 frames at 85 per second while recording read 1200 (85/s) ·
                // gravando.
                infoRow("Quadros", "$frames ($framesPerSecond/s)" + if (recording) " · gravando" else "", currentComposer, 0)
            } else {
                // When not connected, the card offers the adjust button instead of the counters.
                TextButton(onClick = { onAdjust.b() }) { show(ComposableSingletons2.lambda12, this) }
            }
        }
    }, currentComposer, 0)
}

/**
 * The same row as labelValueRow under another name; showLabelValueRow below fixes changed at 0.
 */
fun infoRow(label: String, value: String, composer: runtime.Composer?, changed: Int) = labelValueRow(label, value, composer, changed)

fun showLabelValueRow(label: String, value: String, composer: runtime.Composer?) = labelValueRow(label, value, composer, 0)

/**
 * The label takes the remaining width in the muted color, pushing the value to the right.
 */
fun labelValueRow(label: String, value: String, composer: runtime.Composer?, changed: Int) = Row {
    Text(label, Modifier.weight(1f), color = Colors.muted, fontSize = 13.sp)
    Text(value, fontSize = 13.sp)
}

// ---- Canais, Tabela, Traço ----

private fun board(vm: LoggerViewModel): BoardInfo? = (held(vm.connectionState).value as? ConnectedState)?.info

/** A aba Canais: um cartão por fonte da placa, com os ajustes dela. */
private fun channelsTab(vm: LoggerViewModel) {
    val info = board(vm)
    // A null frames value is treated as an empty list, which leaves each card without a status.
    val states = held(vm.frames).value as List<*>? ?: emptyList<Any>()
    val configs = held(vm.channelConfigs).value as List<*>? ?: emptyList<Any>()
    Column(Modifier.padding(12.dp)) {
        // Without a board, only the hint is shown and no cards follow.
        group(0x160) { if (info == null) Text("Conecte a placa para ver os canais.", color = Colors.muted, fontSize = 13.sp) }
        // One group per channel index. The status is found by its canal field rather than its list
        // position, while the config is taken by position; a channel with no config at that
        // position gets no card.
        info?.channels?.forEachIndexed { i, canal ->
            group(0x161 + i) {
                val status = states.firstOrNull { (it as CanalEstado).canal == i } as CanalEstado?
                val config = configs.getOrNull(i) as ConfigCanal?
                if (config != null) titledCard(null, canal.nome, "", lambda(0x170 + i, SourceSettingsContent(status, canal, config, vm, i, info)), currentComposer, 0)
            }
        }
    }
}

/** A aba Tabela: o resumo de cada canal e um identificador por linha, com os bytes e a taxa. */
private fun tableTab(vm: LoggerViewModel) {
    val snapshot = held(vm.logStatus).value as RecordingState2?
    val info = board(vm)
    val states = held(vm.frames).value as List<*>? ?: emptyList<Any>()
    Column(Modifier.padding(12.dp)) {
        // One summary row per channel state. The name comes from the board channel at st.canal, or
        // is built from a letter when there is none, so canal 2 without a board becomes CAN C.
        states.forEachIndexed { i, s ->
            val st = s as CanalEstado
            group(0x180 + i) { channelStats(st, info?.channels?.getOrNull(st.canal)?.nome ?: "CAN " + ('A' + st.canal), currentComposer, 0) }
        }
        // Header row: two label holders, with a weighted empty Text pushing the second to the
        // right edge.
        Row {
            show(ComposableSingletons2.lambda38)
            Text("", Modifier.weight(1f))
            show(ComposableSingletons2.lambda39)
        }
        // One row per identifier, keyed by the timestamp combined with the version shifted left 29
        // bits. The row starts with A plus the version as a letter, then formatCanId of timestamp
        // and keyFrame, then the payload through a.a_2.C with spaces.
        snapshot?.ids?.forEach { h ->
            group(h.timestamp.toInt() xor (h.version shl 29)) {
                Row {
                    Text("" + ('A' + h.version) + " " + formatCanId(h.timestamp, h.keyFrame) + "  " + a.a_2.C(h.payload, " "), Modifier.weight(1f), fontSize = 12.sp)
                    Text("%.1f".format(h.quality), fontSize = 12.sp)
                }
            }
        }
    }
}

/** A aba Traço: o que chegou agora, o CAN e cada K-line ou Ethernet; um toque numa linha ensina o gatilho. */
private fun traceTab(vm: LoggerViewModel, learn: runtime.StateImpl) {
    val snapshot = held(vm.logStatus).value as RecordingState2?
    val channels = board(vm)?.channels ?: emptyList()
    // Without a snapshot the list is empty, and only the hint line appears above it.
    val events = snapshot?.events ?: emptyList()
    Column(Modifier.padding(12.dp)) {
        group(0x190) { if (events.isEmpty()) Text("Nada chegou ainda.", color = Colors.muted, fontSize = 13.sp) }
        // The CAN event list gets the channel names and the learn state that root watches to open
        // the condition editor.
        lazyColumn(ExportResultHandler(events, channels.map { it.nome }, learn, 3))
        channels.forEachIndexed { i, canal ->
            group(0x191 + i) {
                // Channels with tipo 0 get no list of their own here. Each other channel shows the
                // recent chunks from vm.dataBuffer's snapshot of the last 50 for its index.
                if (canal.tipo != 0) {
                    Text(canal.nome, color = Colors.primary, fontSize = 14.sp)
                    lazyColumn(ItemListContent2(vm.dataBuffer.snapshotStats(i, 50).recent, canal, Colors.onSurface, learn))
                }
            }
        }
    }
}

/**
 * Draws the given content holder in a lazy column whose list state comes from s.x_2.a for this
 * composer.
 */
private fun lazyColumn(content: Any) = g0.c_2.f(0, 0, content, currentComposer, null, null, null, null, null, s.x_2.a(currentComposer), true)

/** Uma linha por canal: o estado, os quadros recebidos e a carga. */
fun channelStats(state: CanalEstado, name: String, composer: runtime.Composer?, changed: Int) =
    infoRow(name, "${state.rx} recebidos · ${state.perdidos} perdidos · carga %.1f %%".format(state.cargaDecimos / 10.0), composer, changed)

/** O identificador como a tabela o mostra: 3 dígitos hexa (alinhado à direita em 8) ou 8 no estendido. */
fun formatCanId(id: Long, ext: Boolean): String = if (ext) "%08X".format(id) else "%03X".format(id).padStart(8)

/**
 * Converts microseconds to seconds in a 9-wide field with three decimals: 1234567 becomes four
 * spaces, then 1.235.
 */
private fun seconds(us: Long) = "%9.3f".format(us / 1e6)

/** Uma linha do traço do CAN. */
fun eventLogEntry(ev: PacketEvent, onClick: Function0<Any?>, composer: runtime.Composer?, changed: Int) {
    // The channel number becomes a letter by offset from A: 0 is A, 1 is B.
    val canal = "" + ('A' + ev.channel)
    // Frames show the id through formatCanId followed by the data bytes, and marks show a star and
    // the data decoded as text. Any other type shows its lowercase name, with extra appended only
    // when it is not 0; for example, extra 3 adds a space and 3.
    val what = when (ev.type) {
        PacketEventType.QUADRO -> formatCanId(ev.offset, ev.flag) + "  " + a.a_2.C(ev.data, " ")
        PacketEventType.EVENTO -> "★ " + String(ev.data)
        else -> ev.type.name.lowercase() + if (ev.extra != 0L) " " + ev.extra else ""
    }
    // The whole line is one clickable Text cut to a single line, so long payloads are clipped.
    Text(seconds(ev.timestamp) + "  " + canal + "  " + what, Modifier.clickable { onClick.invoke() }, fontSize = 12.sp, maxLines = 1)
}

/** Uma linha do traço da K-line ou do Ethernet (type 2), na cor dada. */
fun frameLogEntry(chunk: DataChunk, type: Int, color: Long, onClick: Function0<Any?>, composer: runtime.Composer?, changed: Int) {
    // Type 2 shows only the Ethernet description; any other type shows the payload bytes followed
    // by FrameDecoder.describeFrame.
    val text = if (type == 2) app.canlog.FrameDecoder.describeEthernetFrame(chunk.payload)
    else a.a_2.C(chunk.payload, " ") + "  " + app.canlog.FrameDecoder.describeFrame(chunk.payload)
    // Allowed two lines, unlike the single-line CAN entry.
    Text(seconds(chunk.timestamp) + "  " + text, Modifier.clickable { onClick.invoke() }, color = color, fontSize = 12.sp, maxLines = 2)
}

// ---- Gravar ----

/** A aba Gravar: a gravação, as marcas, a exportação, o cartão e o gatilho da placa e o envio ao site. */
fun recordingTab(vm: LoggerViewModel, cloud: CloudViewModel, openTrace: F1.a_2, composer: runtime.Composer?, changed: Int) {
    val info = board(vm)
    val session = (held(vm.logStatus).value as RecordingState2?)?.session
    val card = held(vm.cardState)
    val status = card.value as CartaoEstado?
    val configs = held(vm.channelConfigs)
    val mode = held(vm.destination)
    val phone = held(vm.cardInfo)
    val start = held(vm.lastFrameTime)
    val marks = held(vm.marks).value as List<*>? ?: emptyList<Any>()
    @Suppress("UNCHECKED_CAST")
    val now = produceState(System.currentTimeMillis(), start.value) { TimeTicker(start as androidx.compose.runtime.State<Long?>)(this) }
    // Null means no discard dialog; true or false opens it and is passed on as redo.
    val ask = kept<Boolean?>(null)
    // Recording counts both the phone session and the board card.
    val recording = session?.active == true || status?.gravando == true
    // Read under the recorder lock. It is true only when a current chunk exists that no longer
    // accepts data and has no records, so having no chunk gives false.
    val waiting = synchronized(vm.recorder.lock) { vm.recorder.currentChunk?.let { !it.accepting && it.recordCount == 0L } == true }
    // Unsaved when the session holds records or phone holds a value.
    val unsaved = (session?.records ?: 0L) > 0L || phone.value != null
    // Stopped needs an existing session with neither the phone nor the card recording; it gates
    // the export section and the site section.
    val stopped = session != null && !recording
    val out = dispatcher(vm)
    val downloads = held(vm.downloadStatus)
    val tracks = held(vm._tracks)
    val cached = held(vm._cachedTracks)
    val auto = held(cloud.autoUpload).value == true
    val chosen = kept<Recording?>(null)
    Column(Modifier.padding(12.dp)) {
        // stoppedFull falls back to whether phone holds a value when there is no session, and
        // waiting only counts once the session already has parts.
        titledSection("Gravar", null, lambda(0x1a0, RecordingScreen(info, recording, session, session?.stoppedFull ?: (phone.value != null), waiting && (session?.partCount ?: 0) > 0,
            cloud.isUploading, configs, vm, mode, held(vm.recordingFailed), held(vm.drops), phone, card, unsaved, false, start, now as runtime.StateImpl, ask)),
            currentComposer, 0)
        // Marking is enabled only while the phone session is active and the destination is not
        // CARTAO.
        eventsSection(vm, marks, session?.active == true && mode.value != Destination.CARTAO, currentComposer, 0)
        group(0x1a1) {
            // stopped already implies a non-null session, which session!! relies on.
            if (stopped) titledSection("Exportar", null, lambda(0x1a2) { _: Any?, _: Int -> exportPanel(vm, session!!, marks.size, out) }, currentComposer, 0)
        }
        group(0x1a3) {
            // The card and trigger sections appear only for boards whose hasCard returns true.
            if (info?.hasCard() == true) {
                titledSection("Cartão da placa", null, lambda(0x1a5, SdCardScreen(status, recording, vm, downloads, tracks, cached, auto, cloud, chosen, out)),
                    currentComposer, 0)
                onboardRecordSection(vm, info, openTrace, currentComposer, 0)
            }
        }
        ComposeHelpers.SendToSiteSection(cloud, stopped, currentComposer, 0)
    }
    group(0x1a4) {
        // The redo flag chooses the title and the confirm content; the text gets the session only
        // while phone holds no value.
        val redo = ask.value as Boolean?
        if (redo != null) {
            AlertDialog(
                onDismissRequest = { ask.value = null },
                confirmButton = { show(DiscardConfirmContent(redo, vm, ask)) },
                dismissButton = { show(ScreenContent(Act { ask.value = null }, 0)) },
                title = { show(OverwriteConfirmContent(redo)) },
                // the phone's summary (the backup) already counts the CAN records of the session
                text = { show(DiscardConfirmContent(session.takeIf { phone.value == null }, redo, phone)) },
            )
        }
    }
}

private fun exportPanel(vm: LoggerViewModel, session: AnalysisSession, events: Int, out: NamedActionDispatcher) {
    // Counts are computed on Dispatchers.IO and recomputed when the record count changes. Until
    // they arrive, the panel gets a not-ready flag and placeholder counts of the record total and
    // two zeros.
    val counts = produceState<s1.l_2?>(null, session.records) { value = withContext(Dispatchers.IO) { vm.exportCounts() } }.value
    show(ExportOptionsPanel(session, vm, counts != null, counts ?: s1.l_2(session.records, 0L, 0L), out, events, kept<Any?>(null)))
}

/** O despachante das exportações: pede o documento ao Android ou, com "Compartilhar", compartilha direto. */
private fun dispatcher(vm: LoggerViewModel): NamedActionDispatcher {
    // pending receives the document picker's result through SetStateAction kind 6.
    val pending = kept<Any?>(null)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("*/*")) { SetStateAction(pending, 6).invoke(it) }
    val share = held(vm.shareOnExport).value == true
    // Rebuilt when the share choice or the launcher changes, so toggling Compartilhar yields a new
    // dispatcher on the next composition.
    return remember(share, launcher) { NamedActionDispatcher(share, ActionHandler(launcher, pending)) }
}

/** As escolhas "Salvar arquivo" e "Compartilhar" das exportações. */
fun recordingToggles(vm: LoggerViewModel, composer: runtime.Composer?, changed: Int) {
    // Exactly one chip is selected: save when share is false, share when it is true. Each chip's
    // runner is remembered per vm, with kinds 0 and 1.
    val share = held(vm.shareOnExport).value == true
    Row {
        chip(!share, ComposableSingletons2.lambda46, remember(vm) { SettingsActionRunner(vm, 0) })
        chip(share, ComposableSingletons2.lambda47, remember(vm) { SettingsActionRunner(vm, 1) })
    }
}

/** As marcas de evento da gravação do celular. */
fun eventsSection(vm: LoggerViewModel, marks: List<*>, enabled: Boolean, composer: runtime.Composer?, changed: Int) {
    // The note text starts empty and survives recompositions; focus is tied to the current view.
    val note = kept("")
    val focus = remember { e0.b_2(LocalView.current) }
    titledSection("Marcar eventos", null, lambda(0x1b0, RecordingContent(enabled, marks, focus, vm, note)), currentComposer, 0)
}

/** O gatilho da placa (só nas placas com cartão), com o editor das condições. */
fun onboardRecordSection(vm: LoggerViewModel, info: BoardInfo, openTrace: F1.a_2, composer: runtime.Composer?, changed: Int) {
    val card = held(vm.cardState).value as CartaoEstado?
    val picker = kept<Boolean?>(null)
    // Card presence counts only when presente equals 1; the channel names are copied into a new
    // ArrayList.
    titledSection("Gatilho", null, lambda(0x1c1, TriggerSettingsSection(ArrayList(info.channels.map { it.nome }), card?.presente == 1,
        held(vm.countdown), vm, held(vm.triggerDraft), picker, openTrace, held(vm.channelConfigs))), currentComposer, 0)
    group(0x1c2) {
        // Null keeps the editor closed; true edits the start condition and false edits the stop
        // condition.
        val start = picker.value as Boolean?
        if (start != null) conditionPicker(vm, null, start, Act { picker.value = null })
    }
}

/** O painel de exportação de uma gravação do cartão (RecordingSourcesSection), com o botão que o fecha. */
fun channelStatusBanner(vm: LoggerViewModel, rec: Recording, out: NamedActionDispatcher, dismiss: F1.a_2, composer: runtime.Composer?, changed: Int) {
    // The set of first elements of rec.channels decides which sources the export offers.
    val kinds = rec.channels.map { it.first }.toSet()
    Column(Modifier.padding(vertical = 6.dp)) {
        show(AssistantLambda(5, rec))
        // The first flag is true when the recording lists no kinds or includes 0, and the others
        // check for 1 and 2, so an empty list turns on only the first.
        show(RecordingSourcesSection(vm, kinds.isEmpty() || 0 in kinds, 1 in kinds, dismiss, out, rec, 2 in kinds))
        show(ScreenContent(Act { dismiss.b() }, 1))
    }
}

/**
 * O editor de uma condição do gatilho (SearchPanel): aberto por um toque num quadro do traço (section,
 * com as sugestões dele) ou pelo "Editar" do início (start true) ou da parada (start false).
 */
private fun conditionPicker(vm: LoggerViewModel, section: HelpSection?, start: Boolean?, close: Act) {
    // The editor fields start blank, with offset 0 and window 8. They are remembered inside this
    // editor's group, so an editor that is closed and reopened starts over.
    val field = remember { runtime.IntStateImpl(0) }
    val source = remember { runtime.IntStateImpl(0) }
    val compare = kept(false)
    val idText = kept("")
    val bytes = kept("")
    val offset = kept("0")
    val anywhere = kept(false)
    val window = kept("8")
    // Read straight from the flow's value; only its inicio or parar side is used, and only when
    // start is not null.
    val draft = vm.triggerDraft.value as GatilhoConfig
    group(0x1e0) {
        // From a trace section, SyncStateCoroutine fills the fields, keyed on that section.
        // Otherwise LaunchedEffect loads the start or stop condition of the draft each time start
        // changes.
        if (section != null) G.d_2.e(SyncStateCoroutine(section.items, source, compare, idText, bytes, offset, anywhere, window, null), currentComposer, section)
        else LaunchedEffect(start) { applyConfigToState(source, compare, idText, bytes, offset, anywhere, window, if (start == true) draft.inicio else draft.parar) }
    }
    // Rebuilt on every composition from the field texts; it is null whenever any field fails.
    val cond = condition(source.g(), compare.value == true, idText.value as String, bytes.value as String, offset.value as String,
        anywhere.value == true, window.value as String)
    val events = (held(vm.logStatus).value as RecordingState2?)?.events ?: emptyList()
    // Counts the CAN frames in the current events that match, passing the extended flag as 1 or 0;
    // the count is null while the condition is invalid.
    val count = cond?.let { c -> events.count { it.type == PacketEventType.QUADRO && ComposeHelpers.matchesFilterPacket(c, it.channel, it.offset, if (it.flag) 1 else 0, it.data) } }
    val channels = board(vm)?.channels ?: emptyList()
    // Remembered per vm; RecordingActions kind 2 sets the start side and kind 3 the stop side.
    val setStart = remember(vm) { RecordingActions(vm, 2) }
    val setStop = remember(vm) { RecordingActions(vm, 3) }
    // With start set, there is one confirm button for that side; opened from the trace, there are
    // two, one per side. Each runs MultiStepTask with the condition, the chosen setter and close.
    AlertDialog(
        onDismissRequest = { close.b() },
        confirmButton = {
            if (start != null) TextButton(onClick = { MultiStepTask(cond, if (start) setStart else setStop, close, 5).b() }) {
                show(ComposableSingletons2.stateButtonContent, this)
            } else {
                TextButton(onClick = { MultiStepTask(cond, setStart, close, 5).b() }) { Text("Começar quando") }
                TextButton(onClick = { MultiStepTask(cond, setStop, close, 5).b() }) { Text("Parar quando") }
            }
        },
        dismissButton = { show(ScreenContent(close, 0)) },
        text = {
            show(SearchPanel(section?.let { it.titulo + "  " + it.resumo }, section?.items ?: emptyList<NamedChannel>(), channels.getOrNull(source.g())?.tipo == 0,
                cond, count, field, source, compare, idText, bytes, offset, anywhere, window, channels.map { it.nome }))
        },
    )
}

/** Os campos do editor viram uma condição de mensagem, ou null se algum estiver errado. */
private fun condition(source: Int, compare: Boolean, idText: String, bytes: String, offset: String, anywhere: Boolean, window: String): Condicao? {
    // Any bytes text that parseHexPattern rejects makes the whole condition null.
    val pattern = ComposeHelpers.parseHexPattern(bytes) ?: return null
    // The id is read as hex only when comparing ids; a bad id gives null, and without comparison
    // the id is 0.
    val id = if (compare) idText.toLongOrNull(16) ?: return null else 0L
    // Extended when more than three hex digits are typed or the value exceeds 0x7FF. For example,
    // 7E8 stays standard, while 0123 is extended even though its value fits.
    val ext = compare && (idText.length > 3 || id > 0x7FF)
    // Flag bits: 2 means compare the id, 1 means extended, 4 means search anywhere. An extended
    // compare searched anywhere gives 7.
    val flags = (if (compare) 2 else 0) or (if (ext) 1 else 0) or (if (anywhere) 4 else 0)
    // The source becomes a one-bit mask, so source 2 gives 4. The id mask is all 11 or 29 bits
    // when comparing and 0 otherwise. Offset is parsed only for a fixed position and window only
    // for anywhere, and either failing gives null.
    val c = Condicao(2, 1 shl source, 0L, flags, id, if (!compare) 0L else if (ext) 0x1FFFFFFFL else 0x7FFL,
        if (anywhere) 0 else offset.toIntOrNull() ?: return null, if (anywhere) window.toIntOrNull() ?: return null else 0,
        pattern.first as ByteArray, pattern.second as ByteArray)
    // Conditions that ComposeHelpers.isUsableFilter rejects are also returned as null.
    return if (ComposeHelpers.isUsableFilter(c)) c else null
}

/** Põe uma condição nos campos do editor (a fonte, o identificador, os bytes com ?? onde a máscara é zero, a posição). */
fun applyConfigToState(
    source: G.MutableIntState, compare: G.MutableState<*>, idText: G.MutableState<*>, bytes: G.MutableState<*>, offset: G.MutableState<*>,
    anywhere: G.MutableState<*>, window: G.MutableState<*>, c: Condicao,
) {
    // A negative singleChannel result falls back to source 0.
    source.setIntValue(maxOf(c.singleChannel(), 0))
    compare.setValue(c.flags and 2 != 0)
    // The id is shown as uppercase hex only when the compare flag is set; otherwise the field is
    // emptied.
    idText.setValue(if (c.flags and 2 != 0) java.lang.Long.toHexString(c.id).uppercase() else "")
    // Each byte becomes two hex digits, with ? for each nibble whose mask nibble is zero; pattern
    // 3A with mask F0 shows 3?. A byte past the end of the mask counts as fully set and shows both
    // digits.
    bytes.setValue(c.padrao.indices.joinToString(" ") { i ->
        val m = c.mascara.getOrElse(i) { -1 }.toInt()
        val b = c.padrao[i].toInt()
        (if (m and 0xF0 == 0) "?" else "%X".format(b shr 4 and 15)) + if (m and 15 == 0) "?" else "%X".format(b and 15)
    })
    offset.setValue(c.desl.toString())
    anywhere.setValue(c.flags and 4 != 0)
    // A window of 0 or less resets the field to 8.
    window.setValue(if (c.janela > 0) c.janela.toString() else "8")
}

// ---- Seções e cartões ----

/** Uma seção: o título e o conteúdo. */
fun titledSection(title: String, modifier: S.p_2?, content: Any, composer: runtime.Composer?, changed: Int) = Column(modifier(modifier)) {
    Text(title, color = Colors.primary, fontSize = 15.sp)
    show(content, this)
}

/** Um cartão: o título, uma linha menor (vazia: nenhuma) e o conteúdo. */
fun titledCard(modifier: S.p_2?, title: String, subtitle: String, content: Any, composer: runtime.Composer?, changed: Int) = Column(modifier(modifier).padding(vertical = 6.dp)) {
    Text(title, color = Colors.primary, fontSize = 14.sp)
    // An empty subtitle adds no line at all.
    if (subtitle.isNotEmpty()) Text(subtitle, color = Colors.muted, fontSize = 12.sp)
    show(content, this)
}

/** A seção que ComposeHelpers.SendToSiteSection desenha ("Enviar para o site"). */
fun section(title: String, modifier: S.p_2?, content: Any, composer: runtime.Composer?, changed: Int) = titledSection(title, modifier, content, composer, changed)

/** Uma fileira de botões: confirmar (habilitado por enabled), cancelar e o conteúdo antes deles. */
fun actionButtonRow(enabled: Boolean, onConfirm: F1.a_2, onCancel: F1.a_2, content: F1.e_2, composer: runtime.Composer?, changed: Int, defaults: Int) = Row {
    // The order is the extra content first, then cancel, then confirm; enabled affects only the
    // confirm button.
    show(content, this)
    show(ScreenContent(Act { onCancel.b() }, 0))
    androidx.compose.material3.Button(onClick = { onConfirm.b() }, enabled = enabled) { show(ComposableSingletons2.stateButtonContent, this) }
}

// ---- Ajudantes ----

/** Chama um conteúdo composable do código (F1.e_2, O.a_2 ...) com o compositor da passada. */
private fun show(content: Any?, scope: Any? = null) = runtime.Composer.call(content, scope, null, currentComposer)

/** Um grupo com chave própria em volta de um trecho condicional, como o compilador do Compose faz. */
private inline fun group(key: Int, body: () -> Unit) {
    // startReplaceGroup and end must pair up, so body must not return non-locally through this
    // inline lambda, or end is skipped. Sibling groups need distinct keys, which is why the
    // per-index groups add i to their base.
    val c = currentComposer
    c.startReplaceGroup(key)
    body()
    c.end(false)
}

/**
 * Each call collects the flow through currentComposer.collect with the same fixed key and returns
 * the state it gives.
 */
private fun held(flow: StateFlow<*>): runtime.StateImpl = currentComposer.collect(0xc011, flow)

/**
 * Uses remember at the call site, so initial is used only on the first composition and later
 * values are ignored.
 */
private fun <T> kept(initial: T): runtime.StateImpl = remember { runtime.StateImpl(initial) }

/**
 * An unchecked cast; nothing checks that the state really holds a T.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> typed(state: runtime.StateImpl) = state as androidx.compose.runtime.MutableState<T>

/**
 * Wraps a block in an O.a_2 holder with the given key and a true flag, where the label holders in
 * ComposableSingletons pass false.
 */
private fun lambda(key: Int, block: Any) = O.a_2(block, true, key)

/**
 * A null modifier falls back to the empty Modifier.
 */
private fun modifier(m: S.p_2?): Modifier = (m ?: Modifier) as Modifier

/**
 * A selectable chip: the selected flag, click action and label holder are passed straight to
 * D.H_2.a.
 */
private fun chip(selected: Boolean, label: Any, onClick: F1.a_2) =
    D.H_2.a(selected, onClick, label, null, true, null, null, null, null, currentComposer, 0, 0)

/** Uma ação sem argumento, nos dois nomes que o código usa (F1.a_2, F1.Function0). */
private class Act(private val run: () -> Unit) : F1.Function0 {
    // Runs the block and returns Unit as the callback result.
    override fun b(): Any {
        run()
        return Unit
    }
}

/** Uma ação de um argumento inteiro (F1.c_2; sem inteiro, 0). */
private class Ask(private val run: (Int) -> Unit) : F1.c_2 {
    /**
     * Any argument that is not an Int, including null, is passed on as 0.
     */
    override fun h(p1: Any?): Any {
        run(p1 as? Int ?: 0)
        return Unit
    }
}
