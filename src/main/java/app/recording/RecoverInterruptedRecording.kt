package app.recording

import app.core.FontSupport
import kotlinx.coroutines.delay
import java.io.File

internal suspend fun LoggerViewModel.recoverInterruptedRecording(outs: Long) {
    // lê as partes que ficaram na pasta e soma os registros recuperados do backup
    var tick = 0L
    // Sorting by name reads the parts in order; the callback adds each part's recovered backup
    // records to tick.
    val tails = recordingDir.listFiles { f: File -> f.name.startsWith("parte-") }?.sortedBy { it.name }
        ?.mapNotNull { FontSupport.readPart(it) { n -> tick += n } } ?: emptyList()
    // Empty parts are left out of the list and the summary.
    val curvas = tails.filter { it.recordCount > 0 }
    if (curvas.isNotEmpty()) {
        cardFileList = curvas.map { it.file }
        cardInfo.value = RecordingSummary(
            false, curvas.sumOf { it.recordCount }, curvas.sumOf { it.lostCount },
            curvas.sumOf { it.file.length() }, curvas.size, null
        )
    }
    // The backup holds every source, the CAN records of outs too, so each record counts once: with
    // 5 from outs and 8 from the backup, the message reports 8; a total of 0 or less shows nothing.
    val recuperados = maxOf(outs, tick)
    if (recuperados <= 0) return
    val aviso =
        "O app tinha fechado no meio de uma gravação: recuperei $recuperados registros. Estão aqui, prontos para exportar ou enviar."
    statusTrace.value = aviso
    // The status text shows first; after 3.5 s the same message moves to logMessage, pointing to
    // the Gravar tab.
    delay(3500)
    logMessage.value =
        aviso.replace("Estão aqui", "Estão na aba Gravar")
}
