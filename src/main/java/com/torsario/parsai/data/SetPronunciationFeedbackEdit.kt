/*
 * Writes the captured flag to the pronunciation-feedback preference key when run as a suspending
 * MutablePreferences transform.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal class SetPronunciationFeedbackEdit(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
  public override suspend operator fun invoke(preferences: MutablePreferences) {
    preferences[PreferencesManager.Keys.PRONUNCIATION_FEEDBACK] = enabled
  }
}
