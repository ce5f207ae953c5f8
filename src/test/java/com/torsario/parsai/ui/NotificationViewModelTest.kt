package com.torsario.parsai.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.data.PreferencesManager
import com.torsario.parsai.notification.NotificationHelper
import kotlinx.coroutines.launch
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
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun quietHoursHoldBackAllButMedicalAndBadgeCounts() {
        val prefs = PreferencesManager(context)
        val vm = NotificationViewModel(NotificationHelper(context), prefs)
        // The settings are shared while something collects them, as the screen does.
        val job = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch { vm.settings.collect {} }
        vm.showStreakReminderIfAllowed()
        assertEquals(1, vm.badgeCount.value)

        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        runBlocking {
            prefs.setQuietHoursStart(hour)
            prefs.setQuietHoursEnd((hour + 1) % 24)
            prefs.setQuietHoursEnabled(true)
        }
        idleUntil { vm.settings.value.quietHoursEnabled }
        assertFalse(vm.shouldShowNotification(NotificationChannelType.GENERAL))
        assertTrue(vm.shouldShowNotification(NotificationChannelType.MEDICAL))

        runBlocking { prefs.setNotificationsEnabled(false) }
        idleUntil { !vm.settings.value.notificationsEnabled }
        assertFalse(vm.shouldShowNotification(NotificationChannelType.MEDICAL))
        vm.cancelAllNotifications()
        assertEquals(0, vm.badgeCount.value)
        job.cancel()
    }
}
