/*
 * Reacts to audio focus changes by changing the shared AudioPlayerService state. Transient losses
 * pause playback. A permanent loss stops playback and releases the player. Regaining focus resumes
 * playback only if it was playing and paused.
 */
package com.torsario.parsai.audio;

import android.media.AudioManager;
import android.media.AudioTrack;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioPlayerService player;

    public AudioFocusListener(AudioPlayerService audioPlayerService) {
        this.player = audioPlayerService;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int focusChange) {
        // -3 matches AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK and -2 matches
        // AUDIOFOCUS_LOSS_TRANSIENT. Both end in pause(), and the volume is not lowered.
        if (focusChange != -3) {
            if (focusChange == -2) {
                this.player.pause();
                return;
            }
            if (focusChange != -1) {
                // 1 matches AUDIOFOCUS_GAIN. Any value other than -3, -2, -1 and 1 is ignored.
                if (focusChange != 1) {
                    return;
                }
                // Resumes only when both flags are set; a stop clears isPlaying, so stopped
                // playback stays stopped. When audioTrack is null, play is skipped but PLAYING is
                // still reported.
                if (this.player.isPaused.get() && this.player.isPlaying.get()) {
                    AudioPlayerService audioPlayerService = this.player;
                    if (!audioPlayerService.isPaused.get()) {
                        return;
                    }
                    audioPlayerService.isPaused.set(false);
                    AudioTrack audioTrack = this.player.audioTrack;
                    if (audioTrack != null) {
                        audioTrack.play();
                    }
                    this.player.notifyStateChanged(AudioPlayerService.PlaybackState.PLAYING);
                    return;
                }
                return;
            }
            // On -1 (AUDIOFOCUS_LOSS), the flags are cleared and queued chunks dropped before the
            // player is released. After that, focus is abandoned and STOPPED is reported.
            this.player.isPlaying.set(false);
            this.player.isPaused.set(false);
            this.player.pendingChunks.clear();
            this.player.release();
            AudioManager audioManager = this.player.audioManager;
            if (audioManager != null) {
                audioManager.abandonAudioFocus(this.player.focusChangeListener);
            }
            this.player.notifyStateChanged(AudioPlayerService.PlaybackState.STOPPED);
            return;
        }
        this.player.pause();
    }
}
