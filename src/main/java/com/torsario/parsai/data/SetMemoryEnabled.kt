/*
 * Writes the memory-enabled flag into the given mutable preferences, overwriting any previous
 * value.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

suspend fun setMemoryEnabled(preferences: MutablePreferences, enabled: Boolean) {
        preferences[PreferencesManager.Keys.MEMORY_ENABLED] = enabled
    }
