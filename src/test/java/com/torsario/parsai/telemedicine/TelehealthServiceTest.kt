/*
 * Runs TelehealthService through Robolectric's service controller, feeding each intent in as a new
 * start command with a rising start id. The first start carries the room extras and must put the
 * service in the foreground, with a notification titled with the patient name and two actions.
 * Intents sent afterwards toggle mute, toggle video or end the call. The AudioManager is shared
 * with the service, so its mode and microphone mute show both what the service changed and what
 * destroy restores.
 */
package com.torsario.parsai.telemedicine

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The foreground call service with its notification and its End and Mute actions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelehealthServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun callServiceShowsItsNotificationAndMutes() {
        val start = Intent(context, TelehealthService::class.java)
            .putExtra("room_name", "room-v1").putExtra("patient_name", "Ann Lee").putExtra("visit_id", "v1")
        // create(), then a start command with start id 1; later commands use ids 2, 3 and 4 so
        // each one is a distinct start.
        val controller = Robolectric.buildService(TelehealthService::class.java, start).create().startCommand(0, 1)
        val notification = shadowOf(controller.get()).lastForegroundNotification
        assertEquals("Telehealth Call - Ann Lee", shadowOf(notification).contentTitle)
        assertEquals(listOf("End Call", "Mute"), notification.actions.map { it.title.toString() })
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)

        controller.withIntent(Intent(context, TelehealthService::class.java).setAction("com.torsario.parsai.ACTION_TOGGLE_MUTE")).startCommand(0, 2)
        assertTrue(audio.isMicrophoneMute)
        controller.withIntent(Intent(context, TelehealthService::class.java).setAction("com.torsario.parsai.ACTION_TOGGLE_VIDEO")).startCommand(0, 3)
        // Toggling video must not stop the service; only the end action does.
        assertEquals(false, shadowOf(controller.get()).isStoppedBySelf)
        controller.withIntent(Intent(context, TelehealthService::class.java).setAction("com.torsario.parsai.ACTION_END_TELEHEALTH_CALL")).startCommand(0, 4)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        controller.destroy()
        // The communication mode set on start is expected to be undone by destroy, not by the end
        // action.
        assertEquals(AudioManager.MODE_NORMAL, audio.mode)
    }

    @Test
    fun endingTheCallTakesBackItsMute() {
        val start = Intent(context, TelehealthService::class.java).putExtra("room_name", "room-v2")
        val controller = Robolectric.buildService(TelehealthService::class.java, start).create().startCommand(0, 1)
        controller.withIntent(Intent(context, TelehealthService::class.java).setAction("com.torsario.parsai.ACTION_TOGGLE_MUTE")).startCommand(0, 2)
        // Destroying without an end action must still clear the mute this call turned on.
        controller.destroy()
        assertEquals(false, (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isMicrophoneMute)
    }
}
