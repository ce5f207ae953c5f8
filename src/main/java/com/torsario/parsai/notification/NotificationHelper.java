/*
 * Creates the app's three notification channels in one group and posts chat, medical-alert and
 * reminder notifications, each followed by a re-posted group summary from showNotification. The
 * chat, medical and reminder methods first check areNotificationsEnabled and return silently when
 * it is false. Each notification is keyed by tag and id: chat uses tag conversation_<id>, medical
 * alerts use the caller's tag, reminders use an id derived from the reminder key, and summaries
 * use ids 0 to 2 with no tag. This way each kind replaces only its own earlier copy.
 */
package com.torsario.parsai.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import android.service.notification.StatusBarNotification;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.torsario.parsai.MainActivity;
import com.torsario.parsai.R;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

/**
 * Creates notification channels and displays notifications.
 */
public final class NotificationHelper {
    @NonNull
    public static final NotificationHelperCompanion Companion = new NotificationHelperCompanion();

    /**
     * Application context from Hilt; used for builders, resources and PendingIntents.
     */
    public final Context context;
    public final NotificationManagerCompat notificationManager;

    @Inject
    public NotificationHelper(
            @ApplicationContext @NonNull Context context
    ) {
        this.context = context;
        this.notificationManager = NotificationManagerCompat.from(context);
    }

    /**
     * The group is created first so the channels can refer to it by id; the three channels then go
     * to the manager in one call. Their light colours are ARGB ints equal to the colours
     * showNotification picks per group.
     */
    public final void createNotificationChannels() {
        NotificationChannelGroup group = new NotificationChannelGroup("group_ai_assistant", "PARS Assistant");
        NotificationManagerCompat mgr = notificationManager;

        mgr.createNotificationChannelGroup(group);

        NotificationChannel[] channels = new NotificationChannel[3];

        NotificationChannel general = new NotificationChannel(
                "channel_general",
                "General Messages",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channels[0] = general;
        general.setDescription("Chat messages and AI responses");
        general.setGroup("group_ai_assistant");
        general.enableLights(true);
        general.setLightColor(0xFF6200EE);
        general.enableVibration(true);
        // Vibration entries alternate off and on times in milliseconds: no delay, 250 on, 250 off,
        // 250 on.
        general.setVibrationPattern(new long[]{0, 250, 250, 250});
        general.setShowBadge(true);

        NotificationChannel medical = new NotificationChannel(
                "channel_medical_alerts",
                "Medical Alerts",
                NotificationManager.IMPORTANCE_HIGH
        );
        channels[1] = medical;
        medical.setDescription("Important medical reminders and alerts");
        medical.setGroup("group_ai_assistant");
        medical.enableLights(true);
        medical.setLightColor(0xFFFF0000);
        medical.enableVibration(true);
        // Longer pulses than the general channel: 500 on, 250 off, 500 on.
        medical.setVibrationPattern(new long[]{0, 500, 250, 500});
        medical.setShowBadge(true);
        medical.setBypassDnd(true);

        NotificationChannel reminders = new NotificationChannel(
                "channel_reminders",
                "Reminders",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channels[2] = reminders;
        reminders.setDescription("Scheduled reminders and learning prompts");
        reminders.setGroup("group_ai_assistant");
        reminders.enableLights(true);
        reminders.setLightColor(0xFF4CAF50);
        reminders.enableVibration(true);
        // A single 200 ms pulse after no delay.
        reminders.setVibrationPattern(new long[]{0, 200});
        reminders.setShowBadge(true);

        // The array is wrapped in a List because the compat createNotificationChannels takes a
        // list.
        List list = CollectionsKt.listOf(channels);
        mgr.createNotificationChannels(list);
    }

    public final boolean areNotificationsEnabled() {
        // Before API 33 there is no runtime POST_NOTIFICATIONS permission, so this returns true
        // without asking; from 33 on, the result reflects only whether that permission is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true;
        return ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the group summary notification for the given group.
     */
    public final void showNotification(String channelId, String group, String title) {
        // Any group key other than REMINDERS and MEDICAL, MESSAGES included, gets the general icon
        // and colour.
        int icon = switch (group) {
            case "com.torsario.parsai.REMINDERS" -> R.drawable.ic_notification_reminder;
            case "com.torsario.parsai.MEDICAL" -> R.drawable.ic_notification_medical;
            default -> R.drawable.ic_notification;
        };
        int color = switch (group) {
            case "com.torsario.parsai.REMINDERS" -> 0xFF4CAF50;
            case "com.torsario.parsai.MEDICAL" -> 0xFFFF0000;
            default -> 0xFF6200EE;
        };

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(icon);
        builder.setContentTitle(title);
        builder.setContentText("You have new messages");
        // When the summary is expanded, the inbox style shows the title as its only line.
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        style.addLine(title);
        builder.setStyle(style);
        builder.setGroup(group);
        // group summary
        builder.setGroupSummary(true);
        // auto-cancel
        builder.setAutoCancel(true);
        builder.setColor(color);

        Notification notification = builder.build();

        // The summary id comes from the group: MEDICAL 1, REMINDERS 2, anything else 0. Because it
        // is posted with no tag, each call replaces that group's previous summary. The chat
        // notifications also use id 0 but carry a tag, so they do not clash with it.
        notificationManager.notify(
                switch (group) {
                    case "com.torsario.parsai.MEDICAL" -> 1;
                    case "com.torsario.parsai.REMINDERS" -> 2;
                    default -> 0;
                },
                notification
        );
    }

    /**
     * Same result as areNotificationsEnabled.
     */
    public final boolean hasNotificationPermission() {
        return areNotificationsEnabled();
    }

    /**
     * A chat message, posted under the tag "conversation_" + conversationId; tapping it opens the
     * conversation.
     */
    public final void showChatNotification(String conversationId, String senderName, String messageText) {
        // When the check fails, nothing is posted and nothing is queued for later.
        if (!areNotificationsEnabled()) return;

        Intent intent = new Intent(context, MainActivity.class)
                .setAction("com.torsario.parsai.ACTION_OPEN_CONVERSATION")
                .putExtra("conversation_id", conversationId)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is the conversation id's hash because PendingIntents that differ only
        // in extras count as the same one, and FLAG_UPDATE_CURRENT would then rewrite another
        // conversation's conversation_id. Conversation ids with equal hashes share one
        // PendingIntent. conversationId must be non-null. FLAG_IMMUTABLE keeps the extras as
        // built.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, conversationId.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_general");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(senderName);
        builder.setContentText(messageText);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(messageText));
        builder.setContentIntent(pendingIntent);
        builder.setGroup("com.torsario.parsai.MESSAGES");
        builder.setAutoCancel(true);
        builder.setColor(0xFF6200EE);
        // Tag conversation_<id> with id 0: a new message in the same conversation replaces the
        // earlier one instead of stacking.
        notificationManager.notify("conversation_" + conversationId, 0, builder.build());

        // Posted after the child so the summary is re-posted once the group has the new message;
        // its title is always Messages.
        showNotification("channel_general", "com.torsario.parsai.MESSAGES", "Messages");
    }

    /**
     * A medical alert on the high-importance channel, posted under the caller's tag.
     */
    public final void showMedicalAlert(String title, String message, String tag) {
        if (!areNotificationsEnabled()) return;

        Intent intent = new Intent(context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code comes from the tag, so tag must be non-null; the intent has no action
        // or extras and just opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, tag.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_medical_alerts");
        builder.setSmallIcon(R.drawable.ic_notification_medical);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        builder.setContentIntent(pendingIntent);
        builder.setGroup("com.torsario.parsai.MEDICAL");
        builder.setAutoCancel(true);
        // Priority governs devices that predate channels, where the channel's high importance does
        // not apply.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setColor(0xFFFF0000);
        // An alert with the same tag replaces the earlier one; different tags stack within the
        // MEDICAL group.
        notificationManager.notify(tag, 0, builder.build());

        showNotification("channel_medical_alerts", "com.torsario.parsai.MEDICAL", "Medical Alerts");
    }

    public final void showReminderNotification(String title, String body, String id) {
        // Delegates to the static overload with this helper as self.
        showReminderNotification(this, title, body, id);
    }

    /**
     * The daily learning prompt, on the reminders channel and in the REMINDERS group.
     */
    public final void showStreakReminder(int currentStreak, int dailyGoal) {
        // Example: currentStreak 7 and dailyGoal 3 give the body "7-day streak. Today's goal: 3".
        // The fixed key streak yields the same notification id every time, so a new prompt
        // replaces the last one.
        showReminderNotification(this, "Keep your streak going",
                currentStreak + "-day streak. Today's goal: " + dailyGoal, "streak");
    }

    public final void cancelAllNotifications() {
        // Removes every notification this app has posted, summaries included; the channels stay in
        // place.
        notificationManager.cancelAll();
    }

    /**
     * Cancels every showing notification of the group, its summary included.
     */
    public final void cancelGroupNotifications(String groupKey) {
        // Works from the active list returned at call time. groupKey must be non-null because
        // equals is called on it, and notifications with no group never match.
        for (StatusBarNotification sbn : notificationManager.getActiveNotifications()) {
            if (groupKey.equals(sbn.getNotification().getGroup())) {
                // Cancels by tag and id together, since chat and medical notifications are keyed
                // by tag and would be missed by id alone.
                notificationManager.cancel(sbn.getTag(), sbn.getId());
            }
        }
    }

    /**
     * Ad-hoc reminder notification (called directly, not by ScheduledNotification).
     */
    public static void showReminderNotification(
            NotificationHelper self,
            String title,
            String body,
            String id) {
        // The hash is taken before the permission check, so a null id throws even when
        // notifications are off. For a hash h, the notification and its content PendingIntent use
        // h + 3000, snooze uses h + 5000 and complete uses h + 6000. The int additions wrap on
        // overflow.
        int idHash = id.hashCode();
        int notifId = idHash + 3000;

        if (!self.areNotificationsEnabled()) return;

        Intent intent = new Intent(self.context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                self.context, notifId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Snooze / complete actions
        Intent snoozeIntent = new Intent(self.context, NotificationActionReceiver.class)
                .setAction("com.torsario.parsai.ACTION_DISMISS")
                .putExtra("notification_id", notifId)
                .putExtra("snooze", true);
        // Snooze and complete share an action and a target and differ only in extras, so their
        // distinct request codes keep FLAG_UPDATE_CURRENT from merging them into one
        // PendingIntent.
        PendingIntent snoozePending = PendingIntent.getBroadcast(
                self.context, idHash + 5000, snoozeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        // Icon 0 means the action button carries no icon.
        NotificationCompat.Action snoozeAction = new NotificationCompat.Action.Builder(0, "Snooze 10m", snoozePending).build();

        Intent completeIntent = new Intent(self.context, NotificationActionReceiver.class)
                .setAction("com.torsario.parsai.ACTION_DISMISS")
                .putExtra("notification_id", notifId)
                .putExtra("complete", true);
        PendingIntent completePending = PendingIntent.getBroadcast(
                self.context, idHash + 6000, completeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        NotificationCompat.Action completeAction = new NotificationCompat.Action.Builder(0, "Complete", completePending).build();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(self.context, "channel_reminders");
        builder.setSmallIcon(R.drawable.ic_notification_reminder);
        // decodeResource returns null when the resource is not a bitmap it can decode; in that
        // case the large icon is set to null and none is shown.
        Bitmap largeIcon = BitmapFactory.decodeResource(self.context.getResources(),
                R.drawable.ic_launcher_foreground);
        IconCompat largeIconCompat;
        if (largeIcon == null) {
            largeIconCompat = null;
        } else {
            // bitmap-backed icon
            largeIconCompat = IconCompat.createWithBitmap(largeIcon);
        }
        builder.setLargeIcon(largeIconCompat == null ? null : largeIconCompat.toIcon(self.context));
        builder.setContentTitle(title);
        builder.setContentText(body);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(body);
        builder.setStyle(style);
        builder.setContentIntent(pendingIntent);
        builder.addAction(snoozeAction);
        builder.addAction(completeAction);
        builder.setGroup("com.torsario.parsai.REMINDERS");
        // auto-cancel
        builder.setAutoCancel(true);
        // Category reminder, priority 0 (default) and visibility 1 (public, full content on the
        // lock screen).
        builder.setCategory("reminder");
        builder.setPriority(0);
        builder.setVisibility(1);
        builder.setColor(0xFF4CAF50);

        Notification notif = builder.build();
        // No tag is used, so the reminder is keyed by notifId alone and the same id key replaces
        // its earlier notification.
        self.notificationManager.notify(notifId, notif);

        // Trigger group summary update
        self.showNotification(
                "channel_reminders",
                "com.torsario.parsai.REMINDERS",
                "Reminders"
        );
    }
}
