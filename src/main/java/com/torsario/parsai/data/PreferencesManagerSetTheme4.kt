package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the given theme name as is.
 */
internal fun preferencesManagerSetTheme4(
    preferences: MutablePreferences,
    theme: String,
) {
    // This writes the same key as the Theme overload, with no check on the string.
    preferences[PreferencesManager.Keys.THEME] = theme
}
