/*
 * Sets one Boolean entry on the passed preferences and touches nothing else.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores whether text-to-speech is enabled.
 */
internal fun preferencesManagerSetTtsEnabled2(
    preferences: MutablePreferences,
    enabled: Boolean,
) {
    // Replaces any earlier value for this key.
    preferences[PreferencesManager.Keys.TTS_ENABLED] = enabled
}
