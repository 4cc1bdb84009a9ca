package app.recording

import app.device.model.CanalConfig
import app.device.model.CanalInfo
import app.recorder.CardDeviceApi

/**
 * Pushes the channel config to the device (switching the mode first when the channel becomes active),
 * then reapplies the board config if the active state changed.
 */
internal suspend fun LoggerViewModel.syncStateLambda(enabled: Boolean, mode: CanalInfo?, ch: ConfigCanal, was: ConfigCanal?, n: Int, d: CardDeviceApi) {
        if (enabled) {
            // The mode is switched only on an inactive-to-active change. A null `was` counts as
            // inactive.
            if (mode != null && !mode.isTipoZero() && ch.isActive() && was?.isActive() != true) {
                // If the switch fails, the channel is reset and neither the configure nor the
                // reapply step runs.
                if (!setEthernetListen(mode)) { resetChannel(n); return }
            }
            val s = d.applyChannelConfig(CanalConfig(n, ch.isActive(), ch.modo, ch.bitrate, ch.snaplen))
            if (s != null) logMessage.value = s
        }
        // A null `was` always counts as a change.
        if (was?.isActive() != ch.isActive() && autoApply.value) applyBoardConfig(d, true)
    }
