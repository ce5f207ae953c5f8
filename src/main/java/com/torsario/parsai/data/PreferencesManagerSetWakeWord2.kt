/*
 * Writes the wake word string onto the passed preferences unaltered.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the wake word.
 */
internal fun preferencesManagerSetWakeWord2(
    preferences: MutablePreferences,
    word: String,
) {
    // Replaces any earlier word.
    preferences[PreferencesManager.Keys.WAKE_WORD] = word
}
