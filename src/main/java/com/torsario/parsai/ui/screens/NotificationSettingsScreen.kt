/*
 * Shows the notification settings held by SettingsViewModel, plus the unread count and permission
 * check from NotificationViewModel. It collects the settings flow and badgeCount. Each row gets
 * its current value from settings and sends changes to the matching setter, passed as a method
 * reference. The screen redraws when the settings flow emits the new values. Two sliders set the
 * quiet hour bounds as whole hours. The last row runs two actions on NotificationViewModel
 * directly.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Bedtime
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material.icons.filled.Vibration
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.ui.NotificationViewModel
import com.torsario.parsai.ui.SettingsViewModel

/**
 * Notification channels, sound, vibration, badge, quiet hours and reminders. Changes are stored
 * through SettingsViewModel; NotificationViewModel applies them when a notification is shown.
 */
@Composable
fun NotificationSettingsScreen(
    onNavigateBack: () -> Unit,
    settingsViewModel: SettingsViewModel = hiltViewModel(),
    notificationViewModel: NotificationViewModel = hiltViewModel()
) {
    val settings by settingsViewModel.settings.collectAsState()
    val badgeCount by notificationViewModel.badgeCount.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Notifications") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            item {
                // hasNotificationPermission is called during composition and is not observed. If
                // the permission changes while the screen is open, the subtitle updates only on
                // the next recomposition.
                settingsToggleItem(
                    icon = Icons.Default.Notifications,
                    title = "Notifications",
                    subtitle = if (notificationViewModel.hasNotificationPermission()) "Permission granted" else "Permission not granted",
                    checked = settings.notificationsEnabled,
                    onCheckedChange = settingsViewModel::setNotificationsEnabled
                )
            }
            item { settingsSectionHeader(title = "Channels") }
            item {
                settingsToggleItem(icon = Icons.Default.Chat, title = "General", subtitle = "Chat replies and updates",
                    checked = settings.generalNotifications, onCheckedChange = settingsViewModel::setGeneralNotifications)
            }
            item {
                settingsToggleItem(icon = Icons.Default.MedicalServices, title = "Medical alerts", subtitle = "Shown even in quiet hours",
                    checked = settings.medicalAlerts, onCheckedChange = settingsViewModel::setMedicalAlerts)
            }
            item {
                settingsToggleItem(icon = Icons.Default.Schedule, title = "Reminders",
                    checked = settings.reminders, onCheckedChange = settingsViewModel::setReminders)
            }
            item {
                settingsToggleItem(icon = Icons.Default.LocalFireDepartment, title = "Streak reminders",
                    checked = settings.streakReminders, onCheckedChange = settingsViewModel::setStreakReminders)
            }
            item { settingsSectionHeader(title = "Alerts") }
            item {
                settingsToggleItem(icon = Icons.Default.VolumeUp, title = "Sound",
                    checked = settings.notificationSound, onCheckedChange = settingsViewModel::setNotificationSound)
            }
            item {
                settingsToggleItem(icon = Icons.Default.Vibration, title = "Vibration",
                    checked = settings.notificationVibration, onCheckedChange = settingsViewModel::setNotificationVibration)
            }
            item {
                // The unread count is shown whether or not the badge toggle is on.
                settingsToggleItem(icon = Icons.Default.Badge, title = "Badge", subtitle = "$badgeCount unread",
                    checked = settings.notificationBadge, onCheckedChange = settingsViewModel::setNotificationBadge)
            }
            item { settingsSectionHeader(title = "Quiet hours") }
            item {
                // Shown as two zero-padded hours. For example, start 22 and end 7 gives "22:00 –
                // 07:00". Nothing here requires the start to come before the end.
                settingsToggleItem(icon = Icons.Default.Bedtime, title = "Quiet hours",
                    subtitle = "%02d:00 – %02d:00".format(settings.quietHoursStart, settings.quietHoursEnd),
                    checked = settings.quietHoursEnabled, onCheckedChange = settingsViewModel::setQuietHoursEnabled)
            }
            item {
                // A range of 0 to 23 with 22 steps gives 24 stops, one per whole hour. toInt then
                // converts each stop to its hour.
                settingsSliderItem(icon = Icons.Default.Bedtime, title = "Starts at", value = settings.quietHoursStart.toFloat(),
                    onValueChange = { settingsViewModel.setQuietHoursStart(it.toInt()) }, valueRange = 0f..23f, steps = 22,
                    valueLabel = { "%02d:00".format(it.toInt()) })
            }
            item {
                // Uses the same hour scale as the start slider. Each slider writes only its own
                // bound.
                settingsSliderItem(icon = Icons.Default.Bedtime, title = "Ends at", value = settings.quietHoursEnd.toFloat(),
                    onValueChange = { settingsViewModel.setQuietHoursEnd(it.toInt()) }, valueRange = 0f..23f, steps = 22,
                    valueLabel = { "%02d:00".format(it.toInt()) })
            }
            item {
                Row(Modifier.padding(16.dp)) {
                    // This only calls the view model. Whether a reminder actually appears is
                    // decided there.
                    TextButton(onClick = { notificationViewModel.showStreakReminderIfAllowed() }) { Text("Send streak reminder") }
                    // Clears notifications through the view model. The settings above are not
                    // changed.
                    TextButton(onClick = { notificationViewModel.cancelAllNotifications() }) { Text("Clear all") }
                }
            }
        }
    }
}
