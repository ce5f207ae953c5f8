/*
 * Receives the broadcasts behind reminder notification actions. A dismiss broadcast cancels the
 * notification by its id. If the broadcast also carries a true "snooze" extra and the notification
 * is still showing, the receiver first stores that Notification object in a repost intent and sets
 * an alarm to deliver the intent after SNOOZE_MILLIS. The repost broadcast then shows the stored
 * notification again under the same id.
 */
package com.torsario.parsai.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.IntentCompat

/**
 * Handles the Snooze and Complete actions of reminder notifications (ACTION_DISMISS): both take
 * the reminder down; Snooze has it shown again ten minutes later (ACTION_REPOST).
 */
class NotificationActionReceiver : InjectableNotificationReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val manager = NotificationManagerCompat.from(context)
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
        when (intent.action) {
            ACTION_DISMISS -> {
                if (intent.getBooleanExtra("snooze", false)) {
                    // The reminder itself is kept, so the one shown again is the same notification.
                    val shown = manager.activeNotifications.firstOrNull { it.id == notificationId && it.tag == null }
                    // If the notification is already gone, a snooze only cancels and nothing gets
                    // reposted.
                    if (shown != null) {
                        val repost = Intent(context, NotificationActionReceiver::class.java)
                            .setAction(ACTION_REPOST)
                            .putExtra(EXTRA_NOTIFICATION_ID, notificationId)
                            .putExtra(EXTRA_NOTIFICATION, shown.notification)
                        // The notification id is the request code, so a second snooze of the same
                        // reminder reuses the same PendingIntent with updated extras. The alarm
                        // set with it replaces the earlier one.
                        val pending = PendingIntent.getBroadcast(
                            context, notificationId, repost,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        context.getSystemService(AlarmManager::class.java)!!
                            .set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + SNOOZE_MILLIS, pending)
                    }
                }
                // Cancel runs after the lookup above, because activeNotifications no longer lists
                // the reminder once it is cancelled.
                manager.cancel(notificationId)
            }
            ACTION_REPOST -> {
                // A repost that carries no stored notification is dropped.
                val notification = IntentCompat.getParcelableExtra(intent, EXTRA_NOTIFICATION, Notification::class.java) ?: return
                manager.notify(notificationId, notification)
            }
        }
    }

    companion object {
        const val ACTION_DISMISS = "com.torsario.parsai.ACTION_DISMISS"
        const val ACTION_REPOST = "com.torsario.parsai.ACTION_REPOST"
        const val EXTRA_NOTIFICATION_ID = "notification_id"
        const val EXTRA_NOTIFICATION = "notification"

        // "Snooze 10m"
        const val SNOOZE_MILLIS = 10 * 60 * 1000L
    }
}
