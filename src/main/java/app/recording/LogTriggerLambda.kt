package app.recording

import app.device.model.GatilhoConfig

/** Sends the trigger to the current device, if any, and shows any returned message. */
    suspend fun LoggerViewModel.armTrigger(t: GatilhoConfig) {
        // With no session, the trigger is dropped without any message.
        val d = session ?: return
        val s = d.applyTriggerConfig(t)
        if (s != null) logMessage.value = "Gatilho: $s"
    }
