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

import androidx.core.app.f0_2;
import androidx.core.app.m_2;
import androidx.core.app.p_2;
import androidx.core.app.u_2;
import androidx.core.app.v_2;
import androidx.core.app.y0_2;
import androidx.core.graphics.drawable.IconCompat;

import com.torsario.parsai.MainActivity;
import com.torsario.parsai.R;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.h0_2;

import r5.q_2;

/**
 * Creates notification channels and displays notifications.
 */
public final class NotificationHelper {
    @q_2
    public static final NotificationHelperCompanion Companion = new NotificationHelperCompanion();

    public final Context context;
    public final y0_2 notificationManager;

    @Inject
    public NotificationHelper(
            @ApplicationContext @q_2 Context context
    ) {
        this.context = context;
        // The manager wrapper is bound to the context given here, which is injected as the
        // application context.
        this.notificationManager = new y0_2(context);
    }

    public final void createNotificationChannels() {
        // Every channel below joins this group, so the group must exist before the channels are
        // registered.
        NotificationChannelGroup group = new NotificationChannelGroup("group_ai_assistant", "PARS Assistant");
        y0_2 mgr = notificationManager;

        // Creating an existing group again updates its name instead of adding a duplicate.
        mgr.b.createNotificationChannelGroup(group);

        // Exactly three slots, one per channel; the indices must line up with the assignments
        // below.
        NotificationChannel[] channels = new NotificationChannel[3];

        // Once a channel exists, the system keeps its importance, lights and vibration; changing
        // them here affects only fresh installs unless the channel id changes.
        NotificationChannel general = new NotificationChannel(
                "channel_general",
                "General Messages",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channels[0] = general;
        general.setDescription("Chat messages and AI responses");
        general.setGroup("group_ai_assistant");
        general.enableLights(true);
        // Purple ARGB light color, matching the default color used in showNotification.
        general.setLightColor(0xFF6200EE);
        general.enableVibration(true);
        // Pattern alternates off and on in milliseconds: start at once, vibrate 250, pause 250,
        // vibrate 250.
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
        // Start at once, vibrate 500, pause 250, vibrate 500: a longer pulse than the general
        // channel.
        medical.setVibrationPattern(new long[]{0, 500, 250, 500});
        medical.setShowBadge(true);
        // The system lets the app set this but may ignore it unless the user grants the Do Not
        // Disturb override.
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

        // Converts the array to a List for the batch registration call.
        List list = h0_2.h(channels);
        mgr.b.createNotificationChannels(list);
    }

    /**
     * Checks only the POST_NOTIFICATIONS runtime permission, not whether the user blocked
     * notifications in settings.
     */
    public final boolean areNotificationsEnabled() {
        return com.google.android.gms.internal.mlkit_vision_common.m_2.a(context,
                android.Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the group summary notification for the given group.
     */
    public final void showNotification(String channelId, String group, String title) {
        // Unknown groups, including null-free unmatched strings, fall back to the general icon; a
        // null group throws from the switch.
        int icon = switch (group) {
            case "com.torsario.parsai.REMINDERS" -> R.drawable.ic_notification_reminder;
            case "com.torsario.parsai.MEDICAL" -> R.drawable.ic_notification_medical;
            default -> R.drawable.ic_notification;
        };
        // Colors match the light colors of the corresponding channels.
        int color = switch (group) {
            case "com.torsario.parsai.REMINDERS" -> 0xFF4CAF50;
            case "com.torsario.parsai.MEDICAL" -> 0xFFFF0000;
            default -> 0xFF6200EE;
        };

        // The channel id is passed through unchecked; a channel that was never created leaves the
        // notification unshown on newer platform versions.
        v_2 builder = new v_2(context, channelId);
        builder.E.icon = icon;
        builder.e = v_2.c(title);
        builder.f = v_2.c("You have new messages");
        f0_2 style = new f0_2();
        style.c(title);
        builder.f(style);
        builder.r = group;
        // group summary
        builder.s = true;
        // auto-cancel
        builder.e(16, true);
        builder.y = color;

        Notification notification = builder.b();

        // The id is fixed per group (MEDICAL 1, REMINDERS 2, others 0), so each call replaces the
        // previous summary of that group instead of adding a new one.
        notificationManager.a(
                switch (group) {
                    case "com.torsario.parsai.MEDICAL" -> 1;
                    case "com.torsario.parsai.REMINDERS" -> 2;
                    default -> 0;
                },
                notification
        );
    }

    /**
     * Ad-hoc reminder notification (called directly, not by ScheduledNotification).
     */
    public static void showReminderNotification(
            NotificationHelper self,
            String title,
            String body,
            String id) {
        // String hashCode may be negative or equal for different ids; equal hashes give the same
        // notification id, so the later one replaces the earlier.
        int idHash = id.hashCode();
        // Offset 3000 keeps reminder ids away from summary ids 0–2 for most hashes, e.g. a hash of
        // 42 gives 3042; int addition can wrap near Integer.MAX_VALUE.
        int notifId = idHash + 3000;

        // Returns silently without the permission; ids are computed first but nothing is posted.
        if (!self.areNotificationsEnabled()) return;

        Intent intent = new Intent(self.context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification id doubles as the request code, so each reminder gets its own
        // PendingIntent and FLAG_UPDATE_CURRENT refreshes only that one.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                self.context, notifId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Snooze / complete actions
        Intent snoozeIntent = new Intent(self.context, NotificationActionReceiver.class)
                .setAction("com.torsario.parsai.ACTION_DISMISS")
                .putExtra("notification_id", notifId)
                .putExtra("snooze", true);
        // Offset 5000 separates the snooze request code from the content and complete intents of
        // the same reminder.
        PendingIntent snoozePending = PendingIntent.getBroadcast(
                self.context, idHash + 5000, snoozeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        // Both actions share one intent action and differ only by extras, so distinct request
        // codes are what keep their PendingIntents apart.
        p_2 snoozeAction = new m_2("Snooze 10m", snoozePending).a();

        Intent completeIntent = new Intent(self.context, NotificationActionReceiver.class)
                .setAction("com.torsario.parsai.ACTION_DISMISS")
                .putExtra("notification_id", notifId)
                .putExtra("complete", true);
        // Offset 6000 keeps this request code distinct from snooze (5000) and content (3000) for
        // the same id.
        PendingIntent completePending = PendingIntent.getBroadcast(
                self.context, idHash + 6000, completeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        p_2 completeAction = new m_2("Complete", completePending).a();

        v_2 builder = new v_2(self.context, "channel_reminders");
        builder.E.icon = R.drawable.ic_notification_reminder;
        // decodeResource returns null when the resource cannot be decoded as a bitmap, such as a
        // vector drawable; the notification then has no large icon.
        Bitmap largeIcon = BitmapFactory.decodeResource(self.context.getResources(),
                R.drawable.ic_launcher_foreground);
        IconCompat largeIconCompat;
        if (largeIcon == null) {
            largeIconCompat = null;
        } else {
            // bitmap-backed icon
            largeIconCompat = new IconCompat(1);
            largeIconCompat.b = largeIcon;
        }
        builder.h = largeIconCompat;
        builder.e = v_2.c(title);
        builder.f = v_2.c(body);
        u_2 style = new u_2();
        style.a = v_2.c(body);
        builder.f(style);
        builder.g = pendingIntent;
        builder.a(snoozeAction);
        builder.a(completeAction);
        builder.r = "com.torsario.parsai.REMINDERS";
        // auto-cancel
        builder.e(16, true);
        // The reminder category and the priority and visibility values set below affect how the
        // system ranks and shows it on older versions.
        builder.w = "reminder";
        builder.j = 0;
        builder.i = 1;
        builder.y = 0xFF4CAF50;

        Notification notif = builder.b();
        // Posted under the same id as the content request code, so a repeated id replaces the
        // reminder in place.
        self.notificationManager.a(notifId, notif);

        // Trigger group summary update
        self.showNotification(
                "channel_reminders",
                "com.torsario.parsai.REMINDERS",
                "Reminders"
        );
    }
}
