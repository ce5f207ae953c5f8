/*
 * Hosts a video visit inside a WebView. onCreate reads the room, patient, visit, token and
 * display-name extras and builds the view. It loads the meeting only once camera and microphone
 * permissions are granted, either at once or through the permission launcher. buildJitsiUrl turns
 * the stored fields into the meeting address, and onNewIntent re-reads them when a new intent
 * brings a different visit id. A call service is started alongside and stopped in onDestroy, which
 * also tears down the WebView, while the two client classes tie link navigation and page media
 * requests to the meeting host through isMeetingHost.
 */
package com.torsario.parsai.telemedicine

import android.Manifest
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity for telehealth video calls using Jitsi Meet in a native WebView.
 */
@AndroidEntryPoint
class TelehealthActivity : ComponentActivity() {

    /**
     * Null until setupWebView runs and again after onDestroy, which is why every use goes through
     * a safe call.
     */
    private var webView: WebView? = null
    /**
     * Room path used in the meeting URL; onCreate finishes the activity when it is empty after
     * reading the extras.
     */
    private var roomName: String = ""
    /**
     * Fills the meeting subject as "Visit - name" and goes to the call service; when empty, no
     * subject is set.
     */
    private var patientName: String = ""
    private var visitId: String = ""
    /**
     * Stays null when the intent has no token extra; buildJitsiUrl adds the jwt parameter only
     * when this is neither null nor empty.
     */
    private var jwtToken: String? = null
    private var displayName: String = ""
    private var startWithAudioMuted: Boolean = false
    private var startWithVideoMuted: Boolean = false
    /**
     * Set from onPictureInPictureModeChanged and read by onPause to keep the view running while it
     * shows in the small window.
     */
    private var isInPiP: Boolean = false

    /**
     * Declared as a property initializer so it is registered during construction, before the
     * activity starts, as the result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val cameraGranted = permissions[Manifest.permission.CAMERA]
            ?: (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED)
        // The result map holds only the permissions that were asked for, so one granted before the
        // request is missing and is checked directly; with only the microphone requested, the
        // camera lookup yields null and falls back to checkSelfPermission.
        val micGranted = permissions[Manifest.permission.RECORD_AUDIO]
            ?: (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED)

        // Denying either one ends the activity, so no meeting loads without both.
        if (cameraGranted && micGranted) {
            loadJitsiMeeting()
        } else {
            Toast.makeText(
                this,
                "Camera and microphone permissions are required for video calls",
                Toast.LENGTH_LONG
            ).show()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            readIntentParams()

            // Checked before any view or service setup, so a missing room_name extra leaves
            // nothing to clean up but the finish.
            if (roomName.isEmpty()) {
                Log.e("TelehealthActivity", "No room name provided")
                Toast.makeText(this, "Error: No room specified", Toast.LENGTH_SHORT).show()
                finish()
                return
            }

            // Keep screen on during call
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            // Setup WebView
            setupWebView()

            // Check permissions before loading Jitsi
            val cameraPermission = ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            )
            val audioPermission = ContextCompat.checkSelfPermission(
                this, Manifest.permission.RECORD_AUDIO
            )

            if (cameraPermission == PackageManager.PERMISSION_GRANTED &&
                audioPermission == PackageManager.PERMISSION_GRANTED
            ) {
                // setupWebView has already set webView; had it not, the safe call in
                // loadJitsiMeeting would skip the load without any error.
                loadJitsiMeeting()
            } else {
                // Only the missing permissions are requested; the launcher callback then decides
                // between loading and finishing.
                val permissionsToRequest = mutableListOf<String>()
                if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(Manifest.permission.CAMERA)
                }
                if (audioPermission != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(Manifest.permission.RECORD_AUDIO)
                }
                permissionLauncher.launch(permissionsToRequest.toTypedArray())
            }

            // Back finishes the activity outright, so the call ends through onDestroy rather than
            // navigating back within the page.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })

            // Start telehealth foreground service (background errors shouldn't kill the call)
            startCallService()
        } catch (e: Exception) {
            // Any failure above, including in setupWebView, ends the activity; a failure to start
            // the service is caught inside startCallService and never reaches here.
            Log.e("TelehealthActivity", "Error in onCreate", e)
            Toast.makeText(this, "Error starting call: ${e.message}", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    // Extract call parameters from intent
    private fun readIntentParams() {
        // Missing string extras become empty strings and missing booleans become false, except the
        // token, which stays null.
        roomName = intent?.getStringExtra("room_name") ?: ""
        patientName = intent?.getStringExtra("patient_name") ?: ""
        visitId = intent?.getStringExtra("visit_id") ?: ""
        jwtToken = intent?.getStringExtra("jwt_token")
        displayName = intent?.getStringExtra("display_name") ?: ""
        startWithAudioMuted = intent?.getBooleanExtra("audio_muted", false) ?: false
        startWithVideoMuted = intent?.getBooleanExtra("video_muted", false) ?: false
    }

    private fun setupWebView() {
        val container = FrameLayout(this)
        container.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val view = WebView(this)
        view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        view.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Lets the meeting page start audio and video without a tap.
            mediaPlaybackRequiresUserGesture = false
            allowContentAccess = true
            allowFileAccess = false
            databaseEnabled = true
            setSupportMultipleWindows(false)
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = false
            // Keeps the default agent string and appends an app tag to it.
            userAgentString = "$userAgentString ClinicApp-Android/22.0"
        }

        view.webChromeClient = JitsiWebChromeClient()
        view.webViewClient = JitsiWebViewClient(this)
        webView = view
        container.addView(view)

        // The whole screen is the WebView inside a full-size frame.
        setContentView(container)
    }

    private fun loadJitsiMeeting() {
        try {
            val serverRoom = roomName

            // Build the Jitsi meeting URL with config parameters
            val url = buildJitsiUrl(serverRoom)
            // Reached from both onCreate and onNewIntent; errors here only log and show a toast,
            // leaving the activity open.
            webView?.loadUrl(url)
        } catch (e: Exception) {
            Log.e("TelehealthActivity", "Error loading Jitsi room", e)
            Toast.makeText(this, "Error loading video call", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The room becomes the path and the settings go after "#" as a URL fragment, which is not sent
     * to the server in the request. For example, room r1, display name A B and patient X with no
     * token give
     * r1#userInfo.displayName=A+B&config.startWithAudioMuted=false&…&config.subject=Visit+-+X&… on
     * the meeting host.
     */
    private fun buildJitsiUrl(serverRoom: String): String {
        val params = mutableListOf<String>()

        if (displayName.isNotEmpty()) {
            // URLEncoder uses form encoding, so a space becomes + rather than %20.
            val encodedName = java.net.URLEncoder.encode(displayName, "UTF-8")
            params.add("userInfo.displayName=$encodedName")
        }

        if (!jwtToken.isNullOrEmpty()) {
            params.add("jwt=${jwtToken}")
        }

        // Configure Jitsi for mobile telehealth
        params.add("config.startWithAudioMuted=${startWithAudioMuted}")
        params.add("config.startWithVideoMuted=${startWithVideoMuted}")
        params.add("config.enableLobbyChat=true")
        params.add("config.e2eeEnabled=true")
        params.add("config.prejoinPageEnabled=false")

        // Dynamic subject based on patient name
        if (patientName.isNotEmpty()) {
            val encodedSubject =
                java.net.URLEncoder.encode("Visit - $patientName", "UTF-8")
            params.add("config.subject=$encodedSubject")
        }

        // Mobile-optimized settings
        params.add("config.disableDeepLinking=true")
        params.add("config.disableThirdPartyRequests=true")

        val queryString = if (params.isNotEmpty()) "#${params.joinToString("&")}" else ""

        return "https://meet.clinic.example/$serverRoom$queryString"
    }

    private fun startCallService() {
        try {
            TelehealthService.start(this, roomName, patientName, visitId)
        } catch (e: Exception) {
            Log.e("TelehealthActivity", "Error starting TelehealthService", e)
        }
    }

    private fun enterPiP() {
        try {
            // 150 by 250 is a 0.6 ratio, a window taller than it is wide.
            val params = PictureInPictureParams.Builder()
                .setAspectRatio(Rational(150, 250))
                .build()
            // Platform refusals, such as an activity not set up for picture-in-picture, are caught
            // below and only logged.
            enterPictureInPictureMode(params)
        } catch (e: Exception) {
            Log.e("TelehealthActivity", "Error entering PiP mode", e)
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        isInPiP = isInPictureInPictureMode
    }

    public override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Enter PiP when user presses home during call
        enterPiP()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        // In picture-in-picture the activity is paused yet still visible, so the WebView is left
        // running there.
        if (!isInPiP) {
            webView?.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Tears down in order: stop any load, navigate to a blank page, drop history and child
            // views, then destroy the view.
            webView?.apply {
                stopLoading()
                loadUrl("about:blank")
                clearHistory()
                removeAllViews()
                destroy()
            }
            // Cleared so later lifecycle calls find no destroyed view to use.
            webView = null
            // Has its own catch so that a service error does not skip clearing the keep-screen-on
            // flag.
            try {
                TelehealthService.stop(this)
            } catch (e: Exception) {
                Log.e("TelehealthActivity", "Error stopping TelehealthService", e)
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {
            Log.e("TelehealthActivity", "Error in onDestroy", e)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handle new call requests while activity is running
        setIntent(intent)
        // setIntent above makes readIntentParams read this new intent; an absent or unchanged
        // visit_id only stores it and keeps the current meeting, even if other extras differ.
        val newVisitId = intent.getStringExtra("visit_id")
        if (newVisitId != null && newVisitId != visitId) {
            // Reload with new room parameters
            readIntentParams()
            // Loads into the existing WebView without asking for permissions again.
            loadJitsiMeeting()
        }
    }

    /**
     * Custom WebViewClient to handle Jitsi-specific events
     */
    private class JitsiWebViewClient(
        private val context: ComponentActivity
    ) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning true cancels the navigation, and the URL is not opened anywhere else, so
            // only meeting-host links load; a request without a URL is left to the WebView.
            val uri = request?.url ?: return false

            // Allow loading only the meeting host
            return !isMeetingHost(uri.host)
        }
    }

    /**
     * Custom WebChromeClient to capture WebRTC errors
     */
    private class JitsiWebChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            val msg = consoleMessage?.message() ?: return false
            // Matching is by case-insensitive substring, so a message containing "device" also
            // matches through "ice".
            if (msg.contains("WebRTC", ignoreCase = true) ||
                msg.contains("ICE", ignoreCase = true) ||
                msg.contains("PeerConnection", ignoreCase = true)
            ) {
                Log.d("JitsiWebRTC", msg)
            }
            // Returning false keeps the WebView's default console handling.
            return false
        }

        /**
         * Answered with allow false and retain false, so the refusal is not remembered and each
         * later prompt is refused again.
         */
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            // Deny geolocation for privacy
            callback?.invoke(origin, false, false)
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            request?.let { req ->
                try {
                    // Grants every resource the page asked for, but only to an origin on the
                    // meeting host; other origins are denied, and a null request is ignored.
                    if (isMeetingHost(req.origin?.host)) {
                        req.grant(req.resources)
                    } else {
                        req.deny()
                    }
                } catch (e: Exception) {
                    Log.e("TelehealthActivity", "Error granting permission request", e)
                }
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    companion object {
        /**
         * Opens the meeting for a visit with the extras readIntentParams reads.
         */
        fun start(
            context: android.content.Context,
            roomName: String,
            patientName: String,
            visitId: String,
            jwtToken: String?,
            displayName: String
        ) {
            // Only the five string extras are set, so a call opened this way starts with audio and
            // video unmuted through the false defaults in readIntentParams.
            context.startActivity(Intent(context, TelehealthActivity::class.java).apply {
                putExtra("room_name", roomName)
                putExtra("patient_name", patientName)
                putExtra("visit_id", visitId)
                putExtra("jwt_token", jwtToken)
                putExtra("display_name", displayName)
            })
        }
    }
}

/**
 * Accepts the host itself or any sub-domain, ignoring case: a name ending in a dot plus the host
 * passes, while one that merely ends with the host text without the dot, or a null host, fails.
 */
private fun isMeetingHost(host: String?): Boolean {
    if (host == null) return false
    val meetingHost = "meet.clinic.example"
    return host.equals(meetingHost, ignoreCase = true) ||
        host.endsWith(".$meetingHost", ignoreCase = true)
}
