/*
 * Forwards a board connection straight to applyBoardConfig.
 */
package app.recording

import app.recorder.CardDeviceApi as BoardDevice

private suspend fun LoggerViewModel.connectDevice(target: BoardDevice, mensagemNoFim: Boolean) {
    applyBoardConfig(target, mensagemNoFim)
}
