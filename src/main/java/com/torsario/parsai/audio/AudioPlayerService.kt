/*
 * The flags and the chunk queue use atomic and concurrent types so several threads can read and
 * change them. At most one state listener is held, and a later setStateListener replaces the
 * earlier one.
 */
package com.torsario.parsai.audio

import android.content.Context
import android.media.AudioManager
import android.media.AudioTrack
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Plays server TTS audio through one AudioTrack under audio focus, and reports PLAYING, PAUSED and
 * STOPPED to one state listener. AudioFocusListener pauses, resumes or stops it as focus changes.
 */
class AudioPlayerService @Inject constructor(
    @ApplicationContext context: Context
) {
    enum class PlaybackState { PLAYING, PAUSED, STOPPED }

    @JvmField
    val isPlaying = AtomicBoolean(false)
    @JvmField
    val isPaused = AtomicBoolean(false)
    @JvmField
    val pendingChunks = ConcurrentLinkedQueue<ByteArray>()
    @JvmField
    var audioTrack: AudioTrack? = null
    @JvmField
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    @JvmField
    val focusChangeListener = AudioFocusListener(this)

    private var stateListener: ((PlaybackState) -> Unit)? = null

    fun setStateListener(listener: (PlaybackState) -> Unit) {
        stateListener = listener
    }

    fun notifyStateChanged(state: PlaybackState) {
        stateListener?.invoke(state)
    }

    fun pause() {
        // Acts only while playing and not already paused, so a repeated pause reports PAUSED just
        // once.
        if (isPlaying.get() && !isPaused.get()) {
            isPaused.set(true)
            audioTrack?.pause()
            notifyStateChanged(PlaybackState.PAUSED)
        }
    }

    fun release() {
        // stop throws IllegalStateException on a track that never initialised; runCatching drops
        // it so that release still runs.
        audioTrack?.let { track ->
            runCatching { track.stop() }
            track.release()
        }
        // Clearing the field makes later pause and release calls skip the old track.
        audioTrack = null
    }
}
