/*
 * Stores the local-processing flag in the caller's mutable preferences, replacing any earlier
 * value.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

suspend fun setLocalProcessing(preferences: MutablePreferences, enabled: Boolean) {
        preferences[PreferencesManager.Keys.LOCAL_PROCESSING] = enabled
    }
