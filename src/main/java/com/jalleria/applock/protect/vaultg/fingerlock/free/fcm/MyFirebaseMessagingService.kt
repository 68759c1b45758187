package com.jalleria.applock.protect.vaultg.fingerlock.free.fcm

import android.app.NotificationManager
import android.content.Context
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

        // On Android 8 and later a notification channel with the id "lock" has to exist already,
        // or this notification is not shown.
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
