/*
 * Launches TelehealthActivity through Robolectric with the extras given in the intent and checks
 * three starts. With both permissions granted, it loads the meeting address in its WebView and
 * starts TelehealthService for the room. With the microphone missing, it asks for just that
 * permission and loads once the grant arrives. With no room, it finishes. findWebView reaches the
 * WebView through a fixed view layout.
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
 * The meeting: TelehealthActivity, injected by the app's Hilt graph, with the extras the tele screen
 * gives it; the WebView loads the meeting address under Robolectric's shadow.
 */
@RunWith(RobolectricTestRunner::class)
class TelehealthActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun meetingOpensWithTheTokenAndStartsTheCallService() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val intent = Intent(context, TelehealthActivity::class.java)
            .putExtra("room_name", "room-v1").putExtra("patient_name", "Ann Lee")
            .putExtra("visit_id", "v1").putExtra("jwt_token", "tok").putExtra("display_name", "Dana Reyes")
        val activity = Robolectric.buildActivity(TelehealthActivity::class.java, intent).setup().get()
        val url = shadowOf(findWebView(activity)).lastLoadedUrl
        // The expected prefix gives the address format: the room path, then a fragment with the
        // display name form-encoded (a space becomes +) followed by the token. Anything after the
        // trailing & is not checked.
        assertTrue(url, url.startsWith("https://meet.clinic.example/room-v1#userInfo.displayName=Dana+Reyes&jwt=tok&"))
        val service = shadowOf(context).nextStartedService
        assertEquals(TelehealthService::class.java.name, service.component!!.className)
        assertEquals("room-v1", service.getStringExtra("room_name"))
        // Leaving the app during the call keeps the meeting in picture-in-picture.
        activity.onUserLeaveHint()
        assertTrue(activity.isInPictureInPictureMode)
    }

    @Test
    fun grantingTheMissingMicrophoneOpensTheMeeting() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(context, TelehealthActivity::class.java).putExtra("room_name", "room-v2")
        val activity = Robolectric.buildActivity(TelehealthActivity::class.java, intent).setup().get()
        // Only RECORD_AUDIO is expected in the request, since CAMERA was granted above.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The shadow grant is set before the result arrives, so the permission state matches the
        // result delivered here.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        assertTrue(!activity.isFinishing && shadowOf(findWebView(activity)).lastLoadedUrl.startsWith("https://meet.clinic.example/room-v2"))
    }

    @Test
    fun withoutARoomTheActivityCloses() {
        val activity = Robolectric.buildActivity(TelehealthActivity::class.java, Intent(context, TelehealthActivity::class.java)).setup().get()
        assertTrue(activity.isFinishing)
    }

    /**
     * Assumes the content view's first child is a ViewGroup whose own first child is the WebView;
     * if that layout changes, these casts throw.
     */
    private fun findWebView(activity: TelehealthActivity): android.webkit.WebView {
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!
        return (content.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as android.webkit.WebView
    }
}
