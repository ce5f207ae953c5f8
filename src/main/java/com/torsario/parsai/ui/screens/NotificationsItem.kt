/*
 * Returns a composable lazy-list item that runs a navigation callback on tap, with a subtitle
 * chosen from notificationsEnabled; it changes no settings itself.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.data.AppSettings

/**
 * The subtitle is picked on each run: notificationsEnabled false gives "Disabled - Tap to enable",
 * true gives "Enabled - Tap to configure channels"; onNavigateToNotifications is passed on
 * unchanged as onClick.
 */
internal fun NotificationsItem(
    onNavigateToNotifications: () -> Unit,
    settings: State<AppSettings>
): @Composable LazyItemScope.() -> Unit = {
    settingsClickableItem(
        icon = Icons.Default.NotificationsActive,
        title = "Notification Settings",
        subtitle = if (settings.value.notificationsEnabled) 
            "Enabled - Tap to configure channels" 
        else 
            "Disabled - Tap to enable",
        onClick = onNavigateToNotifications
    )
}
