/*
 * Writes the captured flag to the quiet-hours-enabled key when run as a suspending
 * MutablePreferences transform.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SetQuietHoursEnabledEdit(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
  public override suspend operator fun invoke(preferences: MutablePreferences) {
    preferences[PreferencesManager.Keys.QUIET_HOURS_ENABLED] = enabled
  }
}
