/*
 * Writes the context window setting, clamped to 5..100, so 150 is stored as 100.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setContextWindow(size: Int) {
    set(PreferencesManager.Keys.CONTEXT_WINDOW, size.coerceIn(5, 100))
}
