/*
 * Decides whether a notification of a given kind may be shown, using the latest stored settings
 * and the current hour, and keeps an in-app badge count. Each show method checks
 * shouldShowNotification, then delegates to the helper, then bumps the badge; cancelling
 * everything resets the badge. Settings are collected eagerly from creation, so checks read a
 * cached value instead of suspending.
 */
package com.torsario.parsai.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsario.parsai.data.AppSettings
import com.torsario.parsai.data.PreferencesManager
import com.torsario.parsai.notification.NotificationHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class NotificationViewModel @Inject constructor(
  private val notificationHelper: NotificationHelper,
  private val preferencesManager: PreferencesManager
) : ViewModel() {

  /**
   * Until the preferences flow emits, settings.value is a default AppSettings, so early checks use
   * its defaults.
   */
  val settings: StateFlow<AppSettings> = preferencesManager.settingsFlow
    .stateIn(viewModelScope, SharingStarted.Eagerly, AppSettings())

  /**
   * Counts notifications shown since the last clear; it is raised only through
   * incrementBadgeCount.
   */
  private val _badgeCount = MutableStateFlow(0)
  val badgeCount: StateFlow<Int> = _badgeCount.asStateFlow()

  fun areNotificationsEnabled(): Boolean = notificationHelper.areNotificationsEnabled()
  fun hasNotificationPermission(): Boolean = notificationHelper.hasNotificationPermission()

  fun shouldShowNotification(type: NotificationChannelType): Boolean {
    val s = settings.value
    if (!s.notificationsEnabled) return false
    val typeAllowed = when (type) {
      NotificationChannelType.GENERAL -> s.generalNotifications
      NotificationChannelType.MEDICAL -> s.medicalAlerts
      NotificationChannelType.REMINDERS -> s.reminders
      NotificationChannelType.STREAK -> s.streakReminders
    }
    if (!typeAllowed) return false
    // Medical alerts skip the quiet-hours check but still need the master switch and their own
    // toggle.
    if (type == NotificationChannelType.MEDICAL) return true
    if (s.quietHoursEnabled && isInQuietHours(s.quietHoursStart, s.quietHoursEnd)) return false
    return true
  }

  private fun isInQuietHours(start: Int, end: Int): Boolean {
    val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    // When start > end the window crosses midnight: with 22 and 7, hours 23 and 3 match but 12
    // does not. With equal bounds no hour matches.
    return if (start > end) {
      currentHour >= start || currentHour < end
    } else {
      currentHour >= start && currentHour < end
    }
  }

  fun showChatNotificationIfAllowed(conversationId: String, senderName: String, messageText: String) {
    if (!shouldShowNotification(NotificationChannelType.GENERAL)) return
    notificationHelper.showChatNotification(conversationId, senderName, messageText)
    incrementBadgeCount()
  }

  fun showMedicalAlertIfAllowed(title: String, message: String, tag: String) {
    if (!shouldShowNotification(NotificationChannelType.MEDICAL)) return
    notificationHelper.showMedicalAlert(title, message, tag)
    incrementBadgeCount()
  }

  fun showReminderIfAllowed(title: String, message: String, tag: String) {
    if (!shouldShowNotification(NotificationChannelType.REMINDERS)) return
    notificationHelper.showReminderNotification(title, message, tag)
    incrementBadgeCount()
  }

  fun showStreakReminderIfAllowed() {
    if (!shouldShowNotification(NotificationChannelType.STREAK)) return
    val s = settings.value
    notificationHelper.showStreakReminder(s.currentStreak, s.dailyGoal)
    incrementBadgeCount()
  }

  fun cancelAllNotifications() {
    notificationHelper.cancelAllNotifications()
    clearBadgeCount()
  }

  /**
   * STREAK and REMINDERS map to the same group key, so both requests cancel the same group, and
   * neither changes the badge count.
   */
  fun cancelGroupNotifications(type: NotificationChannelType) {
    val groupKey = when (type) {
      NotificationChannelType.GENERAL -> "com.torsario.parsai.MESSAGES"
      NotificationChannelType.MEDICAL -> "com.torsario.parsai.MEDICAL"
      NotificationChannelType.REMINDERS -> "com.torsario.parsai.REMINDERS"
      NotificationChannelType.STREAK -> "com.torsario.parsai.REMINDERS"
    }
    notificationHelper.cancelGroupNotifications(groupKey)
  }

  fun clearBadgeCount() {
    _badgeCount.value = 0
  }

  /**
   * Counts only if badges are enabled when the notification is shown; turning the setting off
   * later leaves the current count as it is.
   */
  private fun incrementBadgeCount() {
    if (settings.value.notificationBadge) {
      _badgeCount.value = _badgeCount.value + 1
    }
  }
}
