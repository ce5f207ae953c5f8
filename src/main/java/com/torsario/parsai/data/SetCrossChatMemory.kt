/*
 * Stores the cross-chat memory flag unchanged in the preferences being edited.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setCrossChatMemory(enabled: Boolean) {
    set(PreferencesManager.Keys.CROSS_CHAT_MEMORY, enabled)
}
