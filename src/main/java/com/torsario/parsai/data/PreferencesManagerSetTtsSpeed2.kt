package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the text-to-speech speed, limited to the range 0.5 to 2.0.
 */
internal fun preferencesManagerSetTtsSpeed2(
    preferences: MutablePreferences,
    speed: Float,
) {
    // The stored value is the speed with bounds 0.5f and 2.0f.
    preferences[PreferencesManager.Keys.TTS_SPEED] = speed.coerceIn(0.5f, 2.0f)
}
