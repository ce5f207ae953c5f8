/*
 * Stores the native-language string in the given mutable preferences unchanged, with no check on
 * its content.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

suspend fun setNativeLanguage(preferences: MutablePreferences, language: String) {
        preferences[PreferencesManager.Keys.NATIVE_LANGUAGE] = language
    }
