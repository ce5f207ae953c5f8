/*
 * Defines the notification settings destination, a final NavDestination subclass with one shared
 * instance and class-based equality.
 */
package com.torsario.parsai.ui.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class NotificationSettingsDestination extends NavDestination {

    /**
     * The route "notification_settings", the label "Notifications" and the toString text
     * "NotificationSettings" all differ. Code that matches a route must therefore read the route
     * field.
     */
    public static final NotificationSettingsDestination notifications = new NotificationSettingsDestination("notification_settings", "Notifications", NotificationsKt.getNotifications(Icons.INSTANCE.getDefault()));

    public NotificationSettingsDestination(String route, String label, ImageVector icon) {
        super(route, label, icon);
    }

    /**
     * Equal to any NotificationSettingsDestination. Null and other types give false.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof NotificationSettingsDestination;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1053325647;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NotificationSettings";
    }
}
