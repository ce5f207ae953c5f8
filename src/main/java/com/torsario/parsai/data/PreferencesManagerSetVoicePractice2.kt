package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores whether voice practice is enabled.
 */
internal fun preferencesManagerSetVoicePractice2(
    preferences: MutablePreferences,
    enabled: Boolean,
) {
    // This replaces any earlier value under this key with the given flag.
    preferences[PreferencesManager.Keys.VOICE_PRACTICE] = enabled
}
