/*
 * Writes the captured flag to the sync-enabled preference key when run as a suspending
 * MutablePreferences transform.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SetSyncEnabledEdit(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
  public override suspend operator fun invoke(preferences: MutablePreferences) {
    preferences[PreferencesManager.Keys.SYNC_ENABLED] = enabled
  }
}
