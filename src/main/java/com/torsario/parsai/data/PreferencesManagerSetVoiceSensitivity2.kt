package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the voice sensitivity, limited to the range 0.0 to 1.0.
 */
internal fun preferencesManagerSetVoiceSensitivity2(
    preferences: MutablePreferences,
    sensitivity: Float,
) {
    // The stored value is the sensitivity with bounds 0.0f and 1.0f.
    preferences[PreferencesManager.Keys.VOICE_SENSITIVITY] = sensitivity.coerceIn(0.0f, 1.0f)
}
