/*
 * Replaces the stored memory-source set with the given set as a whole; an empty set is stored as
 * is.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

suspend fun setMemorySources(preferences: MutablePreferences, sources: Set<String>) {
        preferences[PreferencesManager.Keys.MEMORY_SOURCES] = sources
    }
