/*
 * Checks how NotificationViewModel applies the stored notification settings. The test writes each
 * setting through PreferencesManager, waits with idleUntil until vm.settings reflects it, and then
 * calls the view model and reads badgeCount or shouldShowNotification. The single test runs in
 * order: badge off then on, quiet hours around the current hour, then notifications off. Each step
 * depends on the settings the step before it left.
 */
package com.torsario.parsai.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.data.PreferencesManager
import com.torsario.parsai.notification.NotificationHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/** Notification settings as NotificationViewModel applies them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationViewModelTest {
    /**
     * A getter that returns the running test's application each time.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun storedSettingsHoldBackTheBadgeAndAllButMedicalInQuietHours() {
        val prefs = PreferencesManager(context)
        val vm = NotificationViewModel(NotificationHelper(context), prefs)
        // Nothing collects vm.settings (the screen shows SettingsViewModel's): the checks read the stored settings.
        runBlocking { prefs.setNotificationBadge(false) }
        // The wait makes sure the view model sees the new value before the reminder call reads it.
        idleUntil { !vm.settings.value.notificationBadge }
        vm.showStreakReminderIfAllowed()
        // With the badge off the reminder leaves the count at 0; once it is turned on, the same
        // call raises it to 1.
        assertEquals(0, vm.badgeCount.value)
        runBlocking { prefs.setNotificationBadge(true) }
        idleUntil { vm.settings.value.notificationBadge }
        vm.showStreakReminderIfAllowed()
        assertEquals(1, vm.badgeCount.value)

        // Quiet hours run from the current hour to the next, so now falls inside them; at hour 23
        // the end wraps to 0 through % 24.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        runBlocking {
            prefs.setQuietHoursStart(hour)
            prefs.setQuietHoursEnd((hour + 1) % 24)
            prefs.setQuietHoursEnabled(true)
        }
        idleUntil { vm.settings.value.quietHoursEnabled }
        // Inside quiet hours GENERAL is held back while MEDICAL still shows.
        assertFalse(vm.shouldShowNotification(NotificationChannelType.GENERAL))
        assertTrue(vm.shouldShowNotification(NotificationChannelType.MEDICAL))

        runBlocking { prefs.setNotificationsEnabled(false) }
        idleUntil { !vm.settings.value.notificationsEnabled }
        // With notifications off even MEDICAL is refused, so the master switch outranks the
        // quiet-hours exception.
        assertFalse(vm.shouldShowNotification(NotificationChannelType.MEDICAL))
        vm.cancelAllNotifications()
        // cancelAllNotifications also resets the badge count from 1 to 0.
        assertEquals(0, vm.badgeCount.value)
    }
}
