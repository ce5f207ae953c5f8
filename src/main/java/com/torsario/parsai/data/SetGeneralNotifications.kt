/*
 * Writes the general notifications flag as given into the mutable preferences.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setGeneralNotifications(enabled: Boolean) {
    set(PreferencesManager.Keys.GENERAL_NOTIFICATIONS, enabled)
}
