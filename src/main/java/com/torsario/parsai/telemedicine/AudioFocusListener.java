package com.torsario.parsai.telemedicine;

import android.media.AudioManager;

/**
 * Audio focus listener for telehealth sessions; focus changes are ignored.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    
    /**
     * Every focus change, gain or loss alike, is ignored and playback is left untouched.
     */
    @Override
    public final void onAudioFocusChange(int focusChange) {
        TelehealthService.Companion companion = TelehealthService.Companion;
    }
}
