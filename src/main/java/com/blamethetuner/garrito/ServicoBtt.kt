package com.blamethetuner.garrito

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Serviço em primeiro plano: mantém a notificação com o texto do estado ("texto") enquanto há placa ou gravação. */
class ServicoBtt : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val texto = intent?.getStringExtra("texto").orEmpty()
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(CANAL, "Placa e gravação", NotificationManager.IMPORTANCE_LOW))
        val aviso = Notification.Builder(this, CANAL)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(texto)
            .setOngoing(true)
            .build()
        // Each start carries the newest text; startForeground with the same id updates the notification.
        startForeground(NOTIFICACAO, aviso)
        return START_NOT_STICKY
    }

    private companion object {
        const val CANAL = "placa"
        const val NOTIFICACAO = 1
    }
}
