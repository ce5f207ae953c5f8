/*
 * Stores the language string as given, with no check on its value.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setLanguage(language: String) {
    set(PreferencesManager.Keys.LANGUAGE, language)
}
