/*
 * Stores the captured temperature when invoked on MutablePreferences.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SetTemperatureEdit(
    private val temp: Float
) : suspend (MutablePreferences) -> Unit {
  public override suspend operator fun invoke(preferences: MutablePreferences) {
    // Clamped to 0..2 before writing, so 2.5f is saved as 2f and -0.3f as 0f.
    preferences[PreferencesManager.Keys.TEMPERATURE] = temp.coerceIn(0f, 2f)
  }
}
