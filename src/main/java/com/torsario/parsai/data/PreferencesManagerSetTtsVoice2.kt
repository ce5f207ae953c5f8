/*
 * Writes the voice string onto the passed preferences unchanged.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the selected text-to-speech voice.
 */
internal fun preferencesManagerSetTtsVoice2(
    preferences: MutablePreferences,
    voice: String,
) {
    // The string is neither validated nor trimmed.
    preferences[PreferencesManager.Keys.TTS_VOICE] = voice
}
