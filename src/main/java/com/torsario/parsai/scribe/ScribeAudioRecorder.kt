/*
 * Captures 16 kHz mono 16-bit microphone audio on an IO coroutine and publishes its state, level,
 * duration and events through flows. startRecording opens an AudioRecord and launches readLoop,
 * which reads fixed-size chunks and appends each to a shared PCM buffer. Each chunk is also
 * emitted as raw or gzipped audio, along with a level reading, utterance-end signals and a battery
 * warning. pauseRecording and resumeRecording only flip flags the loop polls, while stopRecording
 * cancels the loop and releases the device. The accumulated PCM stays available to toWavBytes
 * until the next start or release.
 */
package com.torsario.parsai.scribe

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.BatteryManager
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.GZIPOutputStream
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * ScribeAudioRecorder — audio capture for Scribe.
 *
 * While recording, the battery level is checked periodically; on low battery a
 * HIGH_QUALITY recording is switched to BATTERY_SAVER.
 */
class ScribeAudioRecorder @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Only the HIGH_QUALITY to BATTERY_SAVER switch in readLoop reads this mode.
     */
    enum class RecordingMode {
        HIGH_QUALITY,
        BALANCED,
        BATTERY_SAVER
    }

    companion object {
        private const val TAG = "ScribeAudioRecorder"
        private const val SAMPLE_RATE = 16000
        /**
         * Each read covers 250 ms of audio, which is 8000 bytes at 16000 samples per second and 2
         * bytes per sample.
         */
        private const val CHUNK_MS = 250
        private const val BATTERY_CHECK_MS = 60_000L
        private const val LOW_BATTERY_PERCENT = 15
        private const val SPEECH_LEVEL = 0.02f
        private const val SILENCE_MS = 1000L
    }

    val scope = CoroutineScope(Dispatchers.IO)

    private val _state = MutableStateFlow(RecorderState.IDLE)
    val state: StateFlow<RecorderState> = _state.asStateFlow()

    private val _isRecording = MutableStateFlow(false)
    val isRecording: StateFlow<Boolean> = _isRecording.asStateFlow()

    private val _isPaused = MutableStateFlow(false)
    val isPaused: StateFlow<Boolean> = _isPaused.asStateFlow()

    private val _audioLevel = MutableStateFlow(0f)
    val audioLevel: StateFlow<Float> = _audioLevel.asStateFlow()

    private val _recordingDuration = MutableStateFlow(0L)
    val recordingDuration: StateFlow<Long> = _recordingDuration.asStateFlow()

    /**
     * With no replay, events sent while nobody collects are lost. The 100-slot buffer lets tryEmit
     * succeed until it fills, while emit in readLoop suspends when a collector falls that far
     * behind.
     */
    private val _events = MutableSharedFlow<ClientCompanion>(replay = 0, extraBufferCapacity = 100)
    val events: SharedFlow<ClientCompanion> = _events.asSharedFlow()

    private var audioRecord: AudioRecord? = null
    private var recordJob: Job? = null
    private var mode = RecordingMode.HIGH_QUALITY
    private var compress = false
    /**
     * The whole recording is held here in memory; it is locked on every access because readLoop
     * writes on an IO thread while other callers reset or read it.
     */
    private val pcm = ByteArrayOutputStream()

    @SuppressLint("MissingPermission")
    fun startRecording(mode: RecordingMode, isOnline: Boolean, enhanceAudio: Boolean) {
        // Releases any recorder still open, so two read loops never share one device.
        stopRecording()
        this.mode = mode
        // Online recordings go out compressed; offline ones are only kept for the WAV file.
        compress = isOnline
        synchronized(pcm) { pcm.reset() }
        _recordingDuration.value = 0L
        val minBuffer = AudioRecord.getMinBufferSize(
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        )
        // 16000 × 2 × 250 / 1000 = 8000 bytes; the record buffer below is at least twice that,
        // 16000 bytes, or the platform minimum if larger.
        val chunkBytes = SAMPLE_RATE * 2 * CHUNK_MS / 1000
        val source = if (enhanceAudio) MediaRecorder.AudioSource.VOICE_RECOGNITION else MediaRecorder.AudioSource.MIC
        val record = try {
            AudioRecord(source, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                maxOf(minBuffer, chunkBytes * 2))
        } catch (e: Exception) {
            Log.e(TAG, "Cannot open microphone", e)
            null
        }
        // A constructor failure and an uninitialised device are both reported as ERROR, and no
        // recorder is kept.
        if (record == null || record.state != AudioRecord.STATE_INITIALIZED) {
            record?.release()
            _state.value = RecorderState.ERROR
            _events.tryEmit(ScribeError2("Microphone unavailable"))
            return
        }
        audioRecord = record
        record.startRecording()
        _isPaused.value = false
        _isRecording.value = true
        _state.value = RecorderState.RECORDING
        _events.tryEmit(RecordingSignal.Start)
        // The loop receives the record directly, so it keeps reading the same device even after
        // audioRecord is reassigned.
        recordJob = scope.launch { readLoop(record, chunkBytes) }
    }

    private suspend fun readLoop(record: AudioRecord, chunkBytes: Int) {
        val buffer = ByteArray(chunkBytes)
        var lastBatteryCheck = System.currentTimeMillis()
        var speaking = false
        var silentMs = 0L
        // Ends when stopRecording clears _isRecording or cancels the job; cancellation surfaces at
        // the next delay or emit.
        while (scope.isActive && _isRecording.value) {
            if (_isPaused.value) {
                kotlinx.coroutines.delay(50)
                continue
            }
            val read = record.read(buffer, 0, buffer.size)
            // A negative result is an AudioRecord error code and ends the loop; zero bytes are
            // simply retried.
            if (read <= 0) {
                if (read < 0) {
                    _state.value = RecorderState.ERROR
                    _events.emit(ScribeError2("Microphone read failed: $read"))
                    break
                }
                continue
            }
            val chunk = buffer.copyOf(read)
            val total = synchronized(pcm) { pcm.write(chunk); pcm.size() }
            // Duration comes from the total bytes buffered, e.g. 16000 bytes / 32000 bytes per
            // second = 500 ms.
            _recordingDuration.value = total * 1000L / (SAMPLE_RATE * 2)
            val level = measure(chunk)
            _audioLevel.value = level.rms
            // Because emit suspends on a full buffer, a slow collector throttles reading from the
            // microphone.
            _events.emit(level)
            val timestamp = System.currentTimeMillis()
            if (compress) {
                _events.emit(CompressedChunk(gzip(chunk), chunk.size, timestamp))
            } else {
                _events.emit(AudioChunk(chunk, read * 1000 / (SAMPLE_RATE * 2), timestamp))
            }
            // A run of speech followed by a second of silence marks the end of an utterance.
            if (level.rms >= SPEECH_LEVEL) {
                speaking = true
                silentMs = 0
            } else if (speaking) {
                // Silence is counted in chunk durations: four silent 250 ms chunks after speech
                // reach 1000 ms and send one reset.
                silentMs += read * 1000L / (SAMPLE_RATE * 2)
                if (silentMs >= SILENCE_MS) {
                    speaking = false
                    silentMs = 0
                    _events.emit(ResetSignal.Default)
                }
            }
            if (timestamp - lastBatteryCheck >= BATTERY_CHECK_MS) {
                lastBatteryCheck = timestamp
                // batteryPercent returns -1 when unknown, which falls outside 0 until 15, so only
                // a known level of 0–14 % triggers the switch and warning, once per recording.
                if (mode == RecordingMode.HIGH_QUALITY && batteryPercent() in 0 until LOW_BATTERY_PERCENT) {
                    mode = RecordingMode.BATTERY_SAVER
                    _events.emit(LowBatteryWarning())
                }
            }
        }
    }

    /**
     * Pausing keeps the device open; the loop just sleeps in 50 ms steps, so nothing is buffered
     * while paused.
     */
    fun pauseRecording() {
        if (!_isRecording.value) return
        _isPaused.value = true
        _state.value = RecorderState.PAUSED
    }

    /**
     * Does nothing after stopRecording, since that clears audioRecord.
     */
    fun resumeRecording() {
        val record = audioRecord ?: return
        _isPaused.value = false
        if (!_isRecording.value) {
            _isRecording.value = true
            // Recomputes the same 8000-byte chunk size that startRecording uses.
            recordJob = scope.launch { readLoop(record, SAMPLE_RATE * 2 * CHUNK_MS / 1000) }
        }
        _state.value = RecorderState.RECORDING
    }

    /**
     * Without an open recorder this returns at once, so no STOPPED state or Stop event is sent.
     */
    fun stopRecording() {
        val record = audioRecord ?: return
        _isRecording.value = false
        _isPaused.value = false
        recordJob?.cancel()
        recordJob = null
        try {
            // stop throws IllegalStateException if the device never started; release still runs
            // afterwards.
            record.stop()
        } catch (e: IllegalStateException) {
            Log.w(TAG, "Stop before start", e)
        }
        record.release()
        audioRecord = null
        _audioLevel.value = 0f
        _state.value = RecorderState.STOPPED
        _events.tryEmit(RecordingSignal.Stop)
    }

    /**
     * Unlike stopRecording, this also discards the buffered PCM, so toWavBytes returns null
     * afterwards.
     */
    fun release() {
        stopRecording()
        synchronized(pcm) { pcm.reset() }
    }

    /**
     * The recording so far as a 16-bit mono PCM WAV file, or null when nothing was captured.
     */
    fun toWavBytes(): ByteArray? {
        val data = synchronized(pcm) { pcm.toByteArray() }
        if (data.isEmpty()) return null
        // Builds the standard 44-byte RIFF/WAVE header in little-endian order: PCM format, one
        // channel, 16 bits per sample.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray())
            // The RIFF size counts everything after this field: the remaining 36 header bytes plus
            // the audio data.
            putInt(36 + data.size)
            put("WAVE".toByteArray())
            put("fmt ".toByteArray())
            putInt(16)
            putShort(1)
            putShort(1)
            putInt(SAMPLE_RATE)
            // Byte rate and block align follow from mono 16-bit audio: 32000 bytes per second, 2
            // bytes per frame.
            putInt(SAMPLE_RATE * 2)
            putShort(2)
            putShort(16)
            put("data".toByteArray())
            putInt(data.size)
        }
        return header.array() + data
    }

    /**
     * Reads the chunk as little-endian signed 16-bit samples; an odd trailing byte is ignored.
     */
    private fun measure(chunk: ByteArray): AudioLevel {
        val samples = ByteBuffer.wrap(chunk).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        var sum = 0.0
        var peak = 0
        val count = samples.remaining()
        while (samples.hasRemaining()) {
            val s = samples.get().toInt()
            sum += s.toDouble() * s
            peak = maxOf(peak, abs(s))
        }
        // RMS is scaled to full scale, e.g. a steady amplitude of 3277 gives about 0.1.
        val rms = if (count == 0) 0f else (sqrt(sum / count) / Short.MAX_VALUE).toFloat()
        // An RMS of 0.1 gives 20 × log10(0.1) = -20 dB; pure silence is reported as -100 dB
        // instead of negative infinity.
        val db = if (rms > 0f) (20 * log10(rms.toDouble())).toFloat() else -100f
        return AudioLevel(rms, peak.toFloat() / Short.MAX_VALUE, db)
    }

    /**
     * Each chunk is compressed on its own, so every payload is a complete gzip stream.
     */
    private fun gzip(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(data) }
        return out.toByteArray()
    }

    private fun batteryPercent(): Int {
        // Registering a null receiver for the sticky battery broadcast returns its latest Intent
        // without subscribing.
        val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return -1
        val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Scales the level to a percentage, e.g. a level of 50 on a scale of 200 gives 25, and
        // returns -1 when either extra is missing.
        return if (level < 0 || scale <= 0) -1 else level * 100 / scale
    }
}
