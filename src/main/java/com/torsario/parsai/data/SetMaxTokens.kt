/*
 * Saves a token count in the caller's mutable preferences after clamping it to a fixed range.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

suspend fun setMaxTokens(preferences: MutablePreferences, tokens: Int) {
        // Values outside 256..8192 snap to the nearest bound, so 100 is stored as 256 and 10000 as
        // 8192.
        preferences[PreferencesManager.Keys.MAX_TOKENS] = tokens.coerceIn(256, 8192)
    }
