/*
 * Writes the flag under AUTO_PLAY_TTS, replacing any earlier value for that key.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

fun setAutoPlayTts(preferences: MutablePreferences, enabled: Boolean) {
    preferences[PreferencesManager.Keys.AUTO_PLAY_TTS] = enabled
}
