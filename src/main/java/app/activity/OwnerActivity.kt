/*
 * Builds the app's only screen. The application object supplies the store and an
 * AndroidViewModelFactory, and the logger, CAN and cloud view models are obtained from them. Four
 * steps then link the models in pairs: three pair logger with cloud and one pairs chat with
 * logger. Only after that is the composable content set with all three.
 */
package app.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.canlog.TextLineWriter
import app.extras.ExtrasHolder
import app.garrito.AppBridge
import app.recording.ApplyLoggerSuspend
import app.recording.AttachDeviceListener
import app.recording.BttCanViewModel
import app.recording.CloudViewModel
import app.recording.LoggerViewModel
import app.recording.SaveStateContinuation
import app.recording.SetViewModelStateSuspend
import app.state.StoreHolder
import com.blamethetuner.garrito.BttApplication

/** A tela do app: os três view models vêm do store do app, ligados entre si, e a raiz é a LoggerScreen. */
class OwnerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the manifest to name BttApplication as the application class; any
        // other class throws ClassCastException here.
        val app = application as BttApplication
        val bridge = AppBridge(16, StoreHolder(app.store, ViewModelProvider.AndroidViewModelFactory(app), ExtrasHolder.EMPTY))
        val logger = bridge.createViewModel(LoggerViewModel::class.java) as LoggerViewModel
        val chat = bridge.createViewModel(BttCanViewModel::class.java) as BttCanViewModel
        val cloud = bridge.createViewModel(CloudViewModel::class.java) as CloudViewModel
        // All three view models must exist before these steps, because each step is handed two of
        // them.
        SetViewModelStateSuspend(logger, cloud, null).l(Unit)
        ApplyLoggerSuspend(logger, cloud, null).l(Unit)
        AttachDeviceListener(logger, cloud, null).l(Unit)
        SaveStateContinuation(chat, logger, null).l(Unit)
        // setContent comes after the linking steps, so the content is built from models that are
        // already paired.
        setContent(TextLineWriter(logger, chat, cloud, 1))
    }
}
