/*
 * Stores the quiet-hours start hour when invoked on MutablePreferences.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SetQuietHoursStartEdit(
    private val hour: Int
) : suspend (MutablePreferences) -> Unit {
  public override suspend operator fun invoke(preferences: MutablePreferences) {
    // Clamped to 0..23 before writing, so 30 is saved as 23 and -1 as 0.
    preferences[PreferencesManager.Keys.QUIET_HOURS_START] = hour.coerceIn(0, 23)
  }
}
