package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the name of the given theme.
 */
internal fun preferencesManagerSetTheme2(
    preferences: MutablePreferences,
    theme: Theme,
) {
    // The stored value follows the theme's name, so renaming it changes what is saved.
    preferences[PreferencesManager.Keys.THEME] = theme.name
}
