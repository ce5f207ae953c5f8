package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.internal.mlkit_vision_common.u_2

/**
 * Stores the voice sensitivity, limited to the range 0.0 to 1.0.
 */
internal fun preferencesManagerSetVoiceSensitivity2(
    preferences: MutablePreferences,
    sensitivity: Float,
) {
    // The stored value is whatever o returns for the sensitivity with bounds 0.0f and 1.0f.
    preferences[PreferencesManager.Keys.VOICE_SENSITIVITY] = u_2.o(sensitivity, 0.0f, 1.0f)
}
