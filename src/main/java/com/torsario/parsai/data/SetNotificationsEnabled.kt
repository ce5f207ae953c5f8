/*
 * Writes the notifications-enabled flag into the given mutable preferences, overwriting any
 * previous value.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

suspend fun setNotificationsEnabled(preferences: MutablePreferences, enabled: Boolean) {
        preferences[PreferencesManager.Keys.NOTIFICATIONS_ENABLED] = enabled
    }
