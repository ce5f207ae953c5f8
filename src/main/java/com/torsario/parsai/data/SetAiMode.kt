/*
 * Stores the mode by its enum name string under the AI_MODE key.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

fun setAiMode(preferences: MutablePreferences, mode: AIMode) {
    preferences[PreferencesManager.Keys.AI_MODE] = mode.name
}
