/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * MainActivity when tapped. On Android O and later it first registers a high-importance channel,
 * since posts there need one. CHANNEL_ID ties that channel to the notification builder. Title and
 * text are read from the message's data payload.
 */
package com.solveto.under25tips

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import me.leolin.shortcutbadger.ShortcutBadger

import kotlin.random.Random

private const val CHANNEL_ID = "my_channel"

class FirebaseService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {

        val intent = Intent(this, MainActivity::class.java)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // A random ID means two messages replace each other only if the same number is drawn
        // twice.
        val notificationID = Random.nextInt()

        /*
          Apps targeting SDK 26 or above (Android O) must implement notification channels and add its notifications
          to at least one of them. Therefore, confirm if version is Oreo or higher, then setup notification channel
        */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupNotificationChannel(notificationManager)
        }
        // Reset the launcher badge count
        ShortcutBadger.applyCount(this, 0)

        // If MainActivity is already in the task, the activities above it are cleared instead of
        // stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Request code 0 and the same Intent are used every time, so all notifications share one
        // PendingIntent, and FLAG_IMMUTABLE stops the receiver from changing its extras.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // A missing "title" or "message" key passes null, leaving that line of the notification
        // empty.
        val notificationBuilder =
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(message.data!!["title"]).setContentText(message.data!!["message"])
                .setSmallIcon(R.drawable.icsmall).setAutoCancel(true).setContentIntent(pendingIntent)


        notificationManager.notify(notificationID, notificationBuilder.build())

    }

    /**
     * This runs on every message, and re-creating an existing channel ID does not reset importance
     * or other settings the user has changed.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun setupNotificationChannel(notificationManager: NotificationManager) {

        val channelID = CHANNEL_ID
        val channelName = "Tips"
        val channelDescription = "Tip notifications"
        val channelPriority = NotificationManager.IMPORTANCE_HIGH

        val notificationChannel = NotificationChannel(
            channelID,
            channelName,
            channelPriority
        )
        notificationChannel.description = channelDescription
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)

        notificationManager.createNotificationChannel(notificationChannel)
    }
}
