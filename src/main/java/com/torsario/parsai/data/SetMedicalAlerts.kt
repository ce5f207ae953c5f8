/*
 * Writes the medical-alerts flag into the given mutable preferences, overwriting any previous
 * value.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

suspend fun setMedicalAlerts(preferences: MutablePreferences, enabled: Boolean) {
        preferences[PreferencesManager.Keys.MEDICAL_ALERTS] = enabled
    }
