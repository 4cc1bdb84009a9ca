package app.recording

import app.device.model.CanalFiltro
import app.device.model.FiltroEntrada
import app.recorder.CardDeviceApi

/** Sends the channel's filter list to the device and shows any returned message. */
internal suspend fun LoggerViewModel.submitRequestLambda(d: CardDeviceApi, info: Int, ch: ConfigCanal, closeRequest: ArrayList<FiltroEntrada>) {
        // A non-null return is shown to the user. Null leaves the current message as it is.
        val s = d.applyChannelFilter(CanalFiltro(info, ch.filtroModo, closeRequest))
        if (s != null) logMessage.value = s
    }
