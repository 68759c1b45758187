package com.jalleria.applock.protect.vaultg.fingerlock.free.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalleria.applock.protect.vaultg.fingerlock.free.R

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Show a local notification for messages that carry a notification payload.
        remoteMessage.notification?.let {
            // A missing title or body falls back to fixed placeholder text, so a half-filled
            // payload still shows.
            val notificationTitle = it.title ?: "FCM Message"
            val notificationBody = it.body ?: "Default body"

            showNotification(notificationTitle, notificationBody)
        }
    }

    override fun onNewToken(token: String) {
        // Called when a new token is generated.
    }

    private fun showNotification(title: String, body: String) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // On Android 8 and later the notification shows only on an existing channel, so "lock"
        // is created here (creating an existing channel again changes nothing).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel("lock", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notificationBuilder = NotificationCompat.Builder(this, "lock")
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(true)

        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another one.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
