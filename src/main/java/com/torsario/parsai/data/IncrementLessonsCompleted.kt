/*
 * Raises the stored lessons-completed count by one; a missing count starts at 0, giving 1.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

fun incrementLessonsCompleted(preferences: MutablePreferences) {
    val current = preferences[PreferencesManager.Keys.LESSONS_COMPLETED] ?: 0
    preferences[PreferencesManager.Keys.LESSONS_COMPLETED] = current + 1
}
