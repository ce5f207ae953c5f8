package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Preferences edit that stores the given streak value.
 */
internal class PreferencesUpdateStreakEdit(private val streak: Int) : suspend (MutablePreferences) -> Unit {
    /**
     * Overwrites only CURRENT_STREAK inside the DataStore edit transaction; other keys in the same
     * snapshot are left as they are.
     */
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesManager.Keys.CURRENT_STREAK] = streak
    }
}
