/*
 * Turns each incoming push message into a system notification that opens MainActivity. For every
 * message it ensures the notification channel exists on Android O and later, sets the launcher
 * badge, and posts a notification whose title and body come from the message's data map.
 */
package com.solveto.under15tips

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random
import me.leolin.shortcutbadger.ShortcutBadgeException
import me.leolin.shortcutbadger.ShortcutBadger

class FirebaseService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val intent = Intent(this, MainActivity::class.java)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A random ID makes each message post a separate notification rather than replace the
        // previous one.
        val notificationID = Random.nextInt()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("my_channel", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(true)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }


        // Set the application icon badge
        try {
            // The count is set to 1 on every message, not accumulated; when badging fails, the
            // exception is logged only if debug logging is enabled for that tag.
            ShortcutBadger.applyCountOrThrow(this, 1)
        } catch (e: ShortcutBadgeException) {
            if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                Log.d("ShortcutBadger", "Unable to execute badge", e)
            }
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Request code 0 and an equal target intent each time mean every notification shares one
        // PendingIntent.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        val notificationBuilder = NotificationCompat.Builder(this, "my_channel")
        // Only the data payload is read; a missing title or message key yields null and leaves
        // that field empty.
        notificationBuilder.setContentTitle(remoteMessage.data["title"])
        notificationBuilder.setContentText(remoteMessage.data["message"])
        notificationBuilder.setSmallIcon(R.drawable.ic_betway_logo)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentIntent(pendingIntent)

        val notification = notificationBuilder.build()

        notificationManager.notify(notificationID, notification)

    }
}
