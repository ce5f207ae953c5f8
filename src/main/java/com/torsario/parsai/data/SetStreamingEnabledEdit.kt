/*
 * Writes the captured flag to the streaming-enabled key when run as a suspending
 * MutablePreferences transform.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SetStreamingEnabledEdit(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
  public override suspend operator fun invoke(preferences: MutablePreferences) {
    preferences[PreferencesManager.Keys.STREAMING_ENABLED] = enabled
  }
}
