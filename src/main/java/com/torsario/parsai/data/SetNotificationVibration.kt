/*
 * Writes the notification-vibration flag into the given mutable preferences, overwriting any
 * previous value.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

suspend fun setNotificationVibration(preferences: MutablePreferences, enabled: Boolean) {
        preferences[PreferencesManager.Keys.NOTIFICATION_VIBRATION] = enabled
    }
