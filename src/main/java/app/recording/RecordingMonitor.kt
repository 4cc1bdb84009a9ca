/*
 * Runs an endless polling loop, about every 250 ms, that copies the recorder's live state into the
 * view model's observable values and reacts to what changed. Each pass refreshes the log status
 * and card snapshots, periodically flushes the packetBuffer backup, turns disk write failures and
 * a backup error into user messages, and watches free space. It also tracks when phone and card
 * recordings started and starts or stops the ServicoBtt foreground service when the notification
 * text changes. Flags such as gravacaoAlertada, seguroDesligado, capturing and pendingName carry
 * state between passes, so each warning or service change happens once per episode.
 */
package app.recording

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.recorder.ConnectedState
import com.blamethetuner.garrito.ServicoBtt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * It never returns on its own; only cancellation of its coroutine, at delay, ends the loop.
 */
internal suspend fun LoggerViewModel.RecordingMonitor() {
    val avisoDisco =
        "O disco do celular está falhando: a gravação segue só na memória e se perde se o app fechar."
    // Counts passes: multiples of 4 come roughly once a second, and multiples of 20 roughly every
    // five seconds.
    var gravacaoViva = 0
    while (true) {
        delay(250)
        if (!recorder.closed) {
            logStatus.value = recorder.liveSnapshot()
            loadCardSnapshots()
        } else {
            // com o fechamento em andamento, só troca a sessão do último valor conhecido
            logStatus.value = logStatus.value?.let {
                // The totals are computed while holding recorder.lock, and only the first copy
                // argument is replaced, so the rest of the last known status is kept.
                it.copy(synchronized(recorder.lock) { recorder.computeTotals() })
            }
        }
        captureTickAndThrottle(null)
        gravacaoViva++
        if (gravacaoViva % 4 == 0) {
            // descarrega o backup a cada quatro voltas
            packetBuffer.recorder?.let { seguro ->
                synchronized(seguro) {
                    // closed is rechecked while holding the backup recorder's monitor, just before
                    // flushing.
                    if (!seguro.closed) seguro.flushPending()
                }
            }
        }
        // a primeira falha de escrita vira aviso, uma vez só, e some quando o disco volta
        val morreu = recorder.mirrors()
            .firstNotNullOfOrNull { it.label }
        // morreu is the label of the first mirror that has one; null means no mirror reports a
        // label.
        if (morreu == null) {
            gravacaoAlertada = false
            // Only the disk warning is cleared here; any other text in recordingFailed is left
            // alone.
            if (recordingFailed.value == avisoDisco) recordingFailed.value = null
        } else {
            // Set only when empty, so a message already shown is not replaced.
            if (recordingFailed.value == null) recordingFailed.value = avisoDisco
            if (!gravacaoAlertada) {
                gravacaoAlertada = true
                logMessage.value =
                    "Não estou conseguindo gravar no disco do celular ($morreu). A gravação segue só na memória e se perde se o app fechar: libere espaço."
            }
        }
        // se o backup falhou, a gravação do celular é desligada uma vez só
        val segurando = packetBuffer.recorder
        val motivoSeguro = segurando?.error
        // An error on the backup stops phone recording on the first pass that sees it; while the
        // error remains, the free-space check below is skipped.
        if (segurando != null && motivoSeguro != null) {
            if (!seguroDesligado) {
                seguroDesligado = true
                recorder.listener = null
                viewModelScope.launch(Dispatchers.IO) { packetBuffer.recorder?.discardAll() }
                val morreu = cardState.value?.gravando == true
                logMessage.value = "A gravação no celular parou: $motivoSeguro (o celular " +
                    "está sem espaço?). O que já foi gravado dá para exportar ou " +
                    "enviar${if (morreu) "; a do cartão da placa continua." else "."}"
                recordingFailed.value =
                    "A gravação do celular PAROU: o disco falhou. O que já foi gravado dá para exportar ou enviar."
            }
        } else if (gravacaoViva % 20 == 0) {
            // com a gravação no celular ativa, confere o espaço livre de tempos em tempos
            if (segurando != null || logStatus.value?.session?.active == true) {
                // usableSpace is in bytes. For example, 314,572,800 bytes divided by 1,048,576
                // gives 300 MB, which no longer triggers the warning.
                val livreMb = getApplication<Application>().filesDir.usableSpace / (1024 * 1024)
                // The warning fires once below 300 MB, and the flag resets only at 600 MB or more,
                // so free space between the two neither repeats nor clears it.
                if (livreMb < 300L && !wantRecording) {
                    wantRecording = true
                    logMessage.value =
                        "O celular está quase sem espaço (${livreMb} MB livres): a gravação para quando acabar. Libere espaço ou grave no cartão da placa."
                } else if (livreMb >= 600L) {
                    wantRecording = false
                }
            } else wantRecording = false
        }
        // marca quando começou cada gravação ativa (celular e cartão)
        val agora = System.currentTimeMillis()
        // Keeps the first time an active session or pending backup was seen; the mark turns null
        // as soon as neither holds.
        val marco = if (logStatus.value?.session?.active == true || packetBuffer.hasPending()) pendingMarkTime ?: agora else null
        pendingMarkTime = marco
        // The card gets the same rule, and a null cardState leaves lastPlayTime unchanged.
        cardState.value?.let { rodando ->
            lastPlayTime = if (rodando.gravando) lastPlayTime ?: agora else null
        }
        // listOfNotNull drops the null marks, so the list holds zero, one or two start times.
        lastFrameTime.value = t1.k_2.E(listOfNotNull(pendingMarkTime, lastPlayTime))
        // o que aparece na notificação: conexão com a placa (e se está gravando) ou reconexão
        val lado = connectionState.value
        val auto = lado as? ConnectedState
        // The text is null when stopped, or when there is no ConnectedState and firstConnect is
        // false; a null text stops the service.
        val estado = if (!stopped.value) auto?.let { ether ->
            val gravando = logStatus.value?.session?.active == true ||
                packetBuffer.hasPending() ||
                (cardState.value?.gravando == true)
            "Conectado à placa ${ether.info.name}" + if (gravando) " · gravando" else ""
        } ?: if (firstConnect) "Reconectando à placa…" else null
        else null
        // Comparing with pendingName means the service is touched only when the text changes.
        if (estado != pendingName) {
            pendingName = estado
            val noApp = getApplication<Application>()
            val intent = Intent(noApp, ServicoBtt::class.java).putExtra("texto", estado ?: "")
            try {
                // Failures are swallowed. pendingName is already updated, so the same text is not
                // retried.
                if (estado != null) noApp.startForegroundService(intent) else noApp.stopService(intent)
            } catch (e: Exception) {
                // o serviço pode não conseguir subir ou parar agora: ignora
            }
        }
        // a gravação do cartão da placa acabou de parar
        val cartoes = cardState.value
        val gravandoAgora = cartoes?.gravando == true
        // capturing holds the previous pass's card flag, so this runs on the pass where card
        // recording goes from true to false.
        if (capturing && !gravandoAgora && cartoes != null) {
            val martelo = cartoes.nome.ifEmpty { lastCardFileName }
            // A livreMb of 1 or less reads as a full card unless analiseTirada is set; the flag is
            // cleared either way.
            if (!analiseTirada && cartoes.livreMb <= 1L) recordingFailed.value =
                "A gravação no cartão da placa PAROU: o cartão encheu."
            analiseTirada = false
            // selectedChannel runs only after refreshCardFiles finishes, and never when the
            // destination is CELULAR or the name is empty.
            viewModelScope.launch { refreshCardFiles()
            if (martelo.isNotEmpty() && destination.value != Destination.CELULAR) {
                selectedChannel?.invoke(martelo)
            } }
        }
        // A null cardState leaves capturing unchanged, so a stop is still caught once the state
        // returns.
        if (cartoes != null) capturing = gravandoAgora
        flushWriteBuffer()
    }
}
