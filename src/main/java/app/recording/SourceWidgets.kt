package app.recording

import app.device.model.CanalEstado

/** As linhas de contagem das fontes (SourceSettingsContent). */
object SourceWidgets {
    @JvmStatic
    fun infoRow(label: String, value: String, composer: runtime.Composer?) = labelValueRow(label, value, composer, 0)

    /** Os recebidos (em unit: grupos na K-line, quadros no Ethernet) e os perdidos. */
    @JvmStatic
    fun counters(status: CanalEstado?, unit: String, composer: runtime.Composer?, changed: Int) {
        if (status == null) return
        infoRow("Recebidos", "${status.rx} $unit", composer)
        infoRow("Perdidos", status.perdidos.toString(), composer)
    }
}
