/*
 * Records the language string on the passed preferences without validating it.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the user interface language.
 */
internal fun preferencesManagerSetUiLanguage2(
    preferences: MutablePreferences,
    language: String,
) {
    // Overwrites any previous language.
    preferences[PreferencesManager.Keys.UI_LANGUAGE] = language
}
