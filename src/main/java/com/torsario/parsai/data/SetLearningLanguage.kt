/*
 * Writes the learning language string unchanged into the mutable preferences being edited.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setLearningLanguage(language: String) {
    set(PreferencesManager.Keys.LEARNING_LANGUAGE, language)
}
