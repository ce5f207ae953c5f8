/*
 * connect stores the connection settings and opens the socket with a listener that holds this
 * client. startRecording opens the microphone only when a socket exists, then launches the
 * StartRecordingListening block and the StartRecordingLoop job. stopRecording releases the
 * microphone and launches StopRecording. Buffered audio leaves through sendFinalAudio and typed
 * queries through sendTextQuery. Received audio enters through enqueueAudio, which keeps at most
 * one play loop running over the shared playQueue. release tears down recording, playback and the
 * socket in that order.
 */
package com.torsario.parsai.voice

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import android.util.Base64
import android.util.Log
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONObject

/**
 * Live voice client (ParsLive): one WebSocket to the voice service. Microphone audio is recorded as
 * 16 kHz mono PCM16, cut into utterances by amplitude and sent; transcripts, responses and their
 * audio come back as events, and the audio is played in order. The socket callbacks are
 * VoiceSocketListener variant 0.
 */
class LiveVoiceClient @Inject constructor(
    private val okHttpClient: OkHttpClient
) {
    /**
     * SupervisorJob keeps one failing launched block from cancelling the others. Dispatchers.IO
     * suits the blocking microphone and playback calls.
     */
    @JvmField
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Idle, StopListening (connecting), StartListening (connected) or ErrorEvent
    @JvmField
    val connectionState = MutableStateFlow<VoiceEvent>(Idle.INSTANCE)
    val connectionStateFlow: StateFlow<VoiceEvent> = connectionState.asStateFlow()

    /**
     * Subscribers can fall up to 50 events behind before emitters wait. With no subscriber at all,
     * emitted events are not kept.
     */
    val _events = MutableSharedFlow<VoiceEvent2>(extraBufferCapacity = 50)
    val events: SharedFlow<VoiceEvent2> = _events.asSharedFlow()
    /**
     * The same flow as events, exposed under a second name.
     */
    val publicEvents: SharedFlow<VoiceEvent2> = events

    /**
     * stopRecording uses this flag as its guard, so stopping twice does nothing the second time.
     */
    val isRecording = MutableStateFlow(false)
    val isRecordingFlow: StateFlow<Boolean> = isRecording.asStateFlow()
    val isListening = MutableStateFlow(false)
    val isPlaying = MutableStateFlow(false)

    /**
     * A null value means not connected. startRecording and sendTextQuery check it before using the
     * socket.
     */
    @JvmField
    var webSocket: WebSocket? = null

    // Connection settings, kept for ConnectRetry
    @JvmField
    var appName = "parsai"
    /**
     * Overwritten by each connect call.
     */
    @JvmField
    var languageCode = "en"
    @JvmField
    var ttsEnabled = true
    // Streaming sends each loud chunk as it is read; otherwise the utterance goes at its end.
    @JvmField
    var autoSendEnabled = false

    // Recording
    var audioRecord: AudioRecord? = null
    // RMS of a 16-bit chunk above which it counts as speech
    val amplitudeThreshold = 500.0
    /**
     * Cleared at the start of each recording.
     */
    var speechDetected = false
    var recordingStartTime = 0L
    var lastChunkTime = 0L
    /**
     * Reset when recording starts and drained by sendFinalAudio.
     */
    val audioBuffer = ByteArrayOutputStream()
    private var recordJob: Job? = null

    // Playback
    val playQueue = mutableListOf<ByteArray>()
    /**
     * enqueueAudio starts a new loop only when this job is null or no longer active.
     */
    private var playJob: Job? = null

    fun connect(appName: String, languageCode: String, ttsEnabled: Boolean) {
        this.appName = appName
        this.languageCode = languageCode
        this.ttsEnabled = ttsEnabled
        connectionState.value = StopListening.INSTANCE
        // OkHttp's newWebSocket returns at once. The connection outcome arrives later through the
        // VoiceSocketListener callbacks.
        val request = Request.Builder().url(SERVER_URL).build()
        webSocket = okHttpClient.newWebSocket(request, VoiceSocketListener(this, 0))
    }

    fun disconnect() {
        // 1000 is the WebSocket normal-closure code. Clearing the reference right after makes
        // later sends report not connected.
        webSocket?.close(1000, "User disconnect")
        webSocket = null
        connectionState.value = Idle.INSTANCE
    }

    fun startRecording() {
        // Without a socket, the not-connected block is launched and the microphone is never
        // opened.
        if (webSocket == null) {
            scope.launch(block = StartRecordingNotConnected(this))
            return
        }
        try {
            val minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            val record = AudioRecord(
                MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, maxOf(minBuffer, 3200)
            )
            // A failed construction leaves the record uninitialized rather than throwing.
            // Releasing it frees the native resources before reporting the error.
            if (record.state != AudioRecord.STATE_INITIALIZED) {
                record.release()
                scope.launch(block = StartRecordingInitError(this))
                return
            }
            audioRecord = record
            // The speech flag and buffer are cleared before capture starts, so nothing from an
            // earlier utterance is carried into the new one.
            speechDetected = false
            audioBuffer.reset()
            record.startRecording()
            // Both flags are set before the loop job is launched.
            isRecording.value = true
            isListening.value = true
            scope.launch(block = StartRecordingListening(this))
            recordJob = scope.launch(block = StartRecordingLoop(this))
        } catch (e: SecurityException) {
            scope.launch(block = StartRecordingPermissionError(this))
        } catch (e: Exception) {
            scope.launch(block = StartRecordingFailure(this, e))
        }
    }

    fun stopRecording() {
        if (!isRecording.value) return
        isRecording.value = false
        isListening.value = false
        recordJob = null
        audioRecord?.let { record ->
            runCatching { record.stop() }
            record.release()
        }
        audioRecord = null
        scope.launch(block = StopRecording(this))
    }

    /** Sends the buffered utterance as one final audio message. */
    fun sendFinalAudio() {
        // Copying and resetting happen under one lock, so writers that lock the same buffer cannot
        // add bytes between the two steps.
        val audio = synchronized(audioBuffer) { audioBuffer.toByteArray().also { audioBuffer.reset() } }
        // An empty buffer sends nothing and launches no status.
        if (audio.isEmpty()) return
        val json = JSONObject()
            .put("type", "audio")
            .put("data", Base64.encodeToString(audio, Base64.NO_WRAP))
            .put("sample_rate", SAMPLE_RATE)
            .put("final", true)
        // With no socket the message is dropped, yet the buffer has already been cleared and the
        // status block still launches.
        webSocket?.send(json.toString())
        scope.launch(block = SendFinalAudioStatus(this))
    }

    fun sendTextQuery(text: String, speakResponse: Boolean) {
        // Reading the field once means the null check and the send use the same socket.
        val socket = webSocket
        if (socket == null) {
            scope.launch(block = SendTextQueryError(this))
            return
        }
        // The tts field comes from speakResponse, not from ttsEnabled.
        socket.send(JSONObject().put("type", "text").put("text", text).put("tts", speakResponse).toString())
    }

    fun enqueueAudio(audio: ByteArray) {
        synchronized(playQueue) { playQueue.add(audio) }
        // The check treats both a missing and a finished job as not running.
        if (playJob?.isActive != true) {
            playJob = scope.launch(block = PlayAudioLoop(this))
        }
    }

    /** Plays one PCM16 chunk to its end on the calling thread. */
    fun playAudioSync(audio: ByteArray) {
        try {
            val minBuffer = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
            val track = AudioTrack(
                AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, maxOf(minBuffer, audio.size), AudioTrack.MODE_STREAM
            )
            track.play()
            track.write(audio, 0, audio.size)
            track.stop()
            track.release()
        } catch (e: Exception) {
            Log.e("ParsLiveClient", "Error playing audio", e)
        }
    }

    fun stopPlayback() {
        // Pending chunks are dropped before the loop is cancelled.
        synchronized(playQueue) { playQueue.clear() }
        playJob?.cancel()
        playJob = null
        isPlaying.value = false
    }

    fun release() {
        // The microphone is released first, then playback, then the socket is closed.
        stopRecording()
        stopPlayback()
        disconnect()
    }

    companion object {
        const val SERVER_URL = "wss://voice.example/ws"
        /**
         * Used for the recorder, the player and the sample_rate field of sent audio.
         */
        const val SAMPLE_RATE = 16000
    }
}
