/*
 * Persists the language level by its enum constant name, not its ordinal.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setLanguageLevel(level: LanguageLevel) {
    set(PreferencesManager.Keys.LANGUAGE_LEVEL, level.name)
}
