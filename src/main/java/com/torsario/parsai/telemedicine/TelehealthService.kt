/*
 * Keeps a video visit running as a foreground service: it shows an ongoing call notification,
 * switches device audio into communication mode with transient focus, and holds a partial wake
 * lock. start() passes room, patient and visit extras. onStartCommand either handles a
 * notification action (end, mute toggle, video toggle) or reads those extras, posts the
 * notification and then sets up audio and the wake lock. onDestroy restores the audio mode,
 * speakerphone and mute state saved before the first focus request, and releases focus and the
 * wake lock. Most platform calls are wrapped so that errors are logged rather than thrown.
 */
package com.torsario.parsai.telemedicine

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Binder
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.torsario.parsai.MainActivity

/**
 * Foreground service for telehealth video calls
 */
class TelehealthService : Service() {

    /**
     * Passed with the focus request, it takes no action on focus changes, so losing focus leaves
     * the call's audio settings as they are.
     */
    private class AudioFocusListener : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            // Handle audio focus changes if needed
        }
    }

    private val binder = ServiceBinder()
    /**
     * Epoch milliseconds set when a call starts. Zero means no call has started, which leaves the
     * notification's elapsed text empty.
     */
    private var callStartTime: Long = 0
    private var patientName: String = ""
    private var visitId: String = ""

    // Audio management for call
    private var audioManager: AudioManager? = null
    /**
     * Non-null only after configureAudioForCall has built a request. While it is null, that method
     * first saves the device's current audio state.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * Device audio settings captured before the first focus request and written back in onDestroy.
     */
    private var previousAudioMode: Int = AudioManager.MODE_NORMAL
    private var wasSpeakerphoneOn = false
    private var wasMicrophoneMute = false

    // Wake lock to keep CPU running during call
    private var wakeLock: android.os.PowerManager.WakeLock? = null

    companion object {
        /**
         * Starts the call service in the foreground with the extras onStartCommand reads.
         */
        fun start(context: Context, roomName: String, patientName: String, visitId: String) {
            // These extra keys must match the ones read in onStartCommand. startForegroundService
            // obliges the service to call startForeground shortly after it starts.
            val intent = Intent(context, TelehealthService::class.java).apply {
                putExtra("room_name", roomName)
                putExtra("patient_name", patientName)
                putExtra("visit_id", visitId)
            }
            ContextCompat.startForegroundService(context, intent)
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, TelehealthService::class.java))
        }
    }

    inner class ServiceBinder : Binder() {
    }

    override fun onCreate() {
        super.onCreate()
        // Fetched once. If the cast fails it stays null, and both audio setup and restore are
        // skipped.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // The channel must exist before buildNotification posts to "telehealth_call_channel".
        createNotificationChannel()
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // Handle notification action intents (END_TELEHEALTH_CALL, TOGGLE_MUTE)
            when (intent?.action) {
                "com.torsario.parsai.ACTION_END_TELEHEALTH_CALL" -> {
                    // Stopping leads to onDestroy, which restores audio and releases the wake
                    // lock. START_NOT_STICKY keeps the system from recreating the service
                    // afterwards.
                    stopSelf()
                    return START_NOT_STICKY
                }
                "com.torsario.parsai.ACTION_TOGGLE_MUTE" -> {
                    try {
                        // Handle mute toggle
                        val isMuted = audioManager?.isMicrophoneMute ?: false
                        // Flips the current system microphone mute. With no audio manager, isMuted
                        // reads false and the write is skipped.
                        audioManager?.isMicrophoneMute = !isMuted
                    } catch (e: Exception) {
                        android.util.Log.e("TelehealthService", "Error toggling mute", e)
                    }
                    // Action intents return before the extras are read, so patient name, visit id
                    // and start time keep the values set by the start intent.
                    return START_STICKY
                }
                "com.torsario.parsai.ACTION_TOGGLE_VIDEO" -> {
                    // Video toggle - keep service running
                    return START_STICKY
                }
            }

            val roomName = intent?.getStringExtra("room_name") ?: ""
            // A missing patient name falls back to "Telehealth Call", which then appears in the
            // notification title.
            patientName = intent?.getStringExtra("patient_name") ?: "Telehealth Call"
            visitId = intent?.getStringExtra("visit_id") ?: ""
            // This is reset on every non-action start, so a second start restarts the elapsed
            // time.
            callStartTime = System.currentTimeMillis()

            // Must come after the assignments above, because buildNotification reads patientName,
            // visitId and callStartTime. The type flags declare camera, microphone and phone-call
            // use.
            startForeground(4001, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA or
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL)

            // Configure audio mode and focus for the call
            configureAudioForCall()

            // Acquire wake lock to ensure CPU stays running during call
            try {
                val powerManager = getSystemService(POWER_SERVICE) as? android.os.PowerManager
                if (powerManager != null) {
                    val partialWakeLock = powerManager.newWakeLock(
                        android.os.PowerManager.PARTIAL_WAKE_LOCK,
                        "CareApp:TelehealthCall"
                    )
                    // The timeout releases the lock by itself even if onDestroy never runs: 4 × 60
                    // × 60 × 1000 = 14,400,000 ms.
                    partialWakeLock.acquire(4 * 60 * 60 * 1000L) // 4 hour max for long telehealth calls
                    wakeLock = partialWakeLock
                }
            } catch (e: Exception) {
                android.util.Log.e("TelehealthService", "Error acquiring wake lock", e)
            }
        } catch (e: Exception) {
            android.util.Log.e("TelehealthService", "Error in onStartCommand", e)
        }

        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Restore audio mode and release audio focus
            try {
                audioManager?.apply {
                    // Restores the values saved before the first focus request. If
                    // configureAudioForCall never got that far, they are the defaults: normal mode
                    // with speaker and mute off.
                    mode = previousAudioMode
                    isSpeakerphoneOn = wasSpeakerphoneOn
                    isMicrophoneMute = wasMicrophoneMute
                    audioFocusRequest?.let { request ->
                        abandonAudioFocusRequest(request)
                    }
                    audioFocusRequest = null
                }
            } catch (e: Exception) {
                android.util.Log.e("TelehealthService", "Error releasing audio focus", e)
            }

            // Release wake lock when service is destroyed
            try {
                // The isHeld check matters because the timed acquire may already have expired, and
                // releasing a lock that is not held throws.
                wakeLock?.let { wl ->
                    if (wl.isHeld) {
                        wl.release()
                    }
                }
                wakeLock = null
            } catch (e: Exception) {
                android.util.Log.e("TelehealthService", "Error releasing wake lock", e)
            }
        } catch (e: Exception) {
            android.util.Log.e("TelehealthService", "Error in onDestroy", e)
        }
    }

    /**
     * Configure audio mode and audio focus for the call.
     */
    private fun configureAudioForCall() {
        try {
            val am = audioManager ?: return
            // Save current audio mode so we can restore later
            if (audioFocusRequest == null) {
                previousAudioMode = am.mode
                wasSpeakerphoneOn = am.isSpeakerphoneOn
                wasMicrophoneMute = am.isMicrophoneMute
            }
            // Drops any earlier focus request before building a new one, so only one request is
            // registered at a time.
            audioFocusRequest?.let { am.abandonAudioFocusRequest(it) }

            // Set audio mode for video call
            am.mode = AudioManager.MODE_IN_COMMUNICATION

            // Request audio focus
            val focusAttributes = android.media.AudioAttributes.Builder()
                .setUsage(android.media.AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()

            // Transient gain asks other apps to pause only for the call's duration. Accepting
            // delayed gain lets the system grant focus later instead of refusing it outright.
            audioFocusRequest = android.media.AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(focusAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(AudioFocusListener())
                .build()

            audioFocusRequest?.let { am.requestAudioFocus(it) }
        } catch (e: Exception) {
            android.util.Log.e("TelehealthService", "Error requesting audio focus", e)
        }
    }

    private fun createNotificationChannel() {
        try {
            // Low importance keeps the ongoing notification silent. Creating a channel whose id
            // already exists leaves its existing settings in place.
            val channel = NotificationChannel(
                "telehealth_call_channel",
                "Telehealth Calls",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "Ongoing telehealth video call"
                setShowBadge(false)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        } catch (e: Exception) {
            android.util.Log.e("TelehealthService", "Error creating notification channel", e)
        }
    }

    private fun buildNotification(): Notification {
        // Tap to return to the app
        val returnToAppIntent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("visit_id", visitId)
        }
        // Request codes 0, 1 and 2 keep the three pending intents distinct. FLAG_UPDATE_CURRENT
        // refreshes the visit_id extra whenever the notification is rebuilt.
        val returnPendingIntent = PendingIntent.getActivity(
            this, 0, returnToAppIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // End call action (order 1 - leftmost)
        val hangupIntent = Intent(this, TelehealthService::class.java).apply {
            action = "com.torsario.parsai.ACTION_END_TELEHEALTH_CALL"
        }
        // Delivers the action back to onStartCommand, which matches on the action string.
        val hangupPendingIntent = PendingIntent.getService(
            this, 1, hangupIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Mute action (order 2 - middle)
        val muteIntent = Intent(this, TelehealthService::class.java).apply {
            action = "com.torsario.parsai.ACTION_TOGGLE_MUTE"
        }
        val mutePendingIntent = PendingIntent.getService(
            this, 2, muteIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Calculate elapsed time
        val elapsedTime = if (callStartTime > 0) {
            val elapsed = System.currentTimeMillis() - callStartTime
            val seconds = (elapsed / 1000) % 60
            val minutes = (elapsed / (1000 * 60)) % 60
            val hours = (elapsed / (1000 * 60 * 60))

            if (hours > 0) {
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
        } else {
            ""
        }

        // buildNotification runs right after callStartTime is set, so this text is usually
        // "(00:00)". The chronometer set below shows the running time.
        val contentText = if (elapsedTime.isNotEmpty()) "(" + elapsedTime + ")" else ""

        // setWhen together with setUsesChronometer makes the system count up from callStartTime.
        val builder = NotificationCompat.Builder(this, "telehealth_call_channel")
            .setContentTitle("Telehealth Call - $patientName")
            .setContentText("In call $contentText")
            .setSmallIcon(android.R.drawable.ic_menu_call)
            .setOngoing(true)
            .setWhen(callStartTime)
            .setShowWhen(true)
            .setUsesChronometer(true)
            .setContentIntent(returnPendingIntent)

            // Order 1: END CALL - leftmost position
            .addAction(android.R.drawable.ic_menu_close_clear_cancel, "End Call", hangupPendingIntent)
            // Order 2: MUTE - middle position
            .addAction(android.R.drawable.ic_lock_silent_mode, "Mute", mutePendingIntent)

            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        return builder.build()
    }
}
