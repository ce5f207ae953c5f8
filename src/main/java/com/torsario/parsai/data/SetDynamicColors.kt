/*
 * Records the dynamic colors flag as given in the mutable preferences.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setDynamicColors(enabled: Boolean) {
    set(PreferencesManager.Keys.DYNAMIC_COLORS, enabled)
}
