/*
 * Stores the quiet-hours end hour when invoked on MutablePreferences.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SetQuietHoursEndEdit(
    private val hour: Int
) : suspend (MutablePreferences) -> Unit {
  public override suspend operator fun invoke(preferences: MutablePreferences) {
    // Clamped to 0..23 before writing, so 24 is saved as 23 and -3 as 0.
    preferences[PreferencesManager.Keys.QUIET_HOURS_END] = hour.coerceIn(0, 23)
  }
}
