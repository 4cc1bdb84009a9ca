package com.blamethetuner.garrito

import android.app.Application
import androidx.lifecycle.ViewModelStore

/** O app: guarda os view models da tela (AppBridge kind 16 cria-os neste store). */
class BttApplication : Application() {

    val store = ViewModelStore()
}
