/*
 * Saves the font size clamped to 0.8..1.5, so 2.0 is stored as 1.5.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setFontSize(size: Float) {
    set(PreferencesManager.Keys.FONT_SIZE, size.coerceIn(0.8f, 1.5f))
}
