/*
 * Writes the captured model string unchanged, with no validation, to the selected-model key on
 * invoke.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SetSelectedModelEdit(
    private val model: String
) : suspend (MutablePreferences) -> Unit {
  public override suspend operator fun invoke(preferences: MutablePreferences) {
    preferences[PreferencesManager.Keys.SELECTED_MODEL] = model
  }
}
