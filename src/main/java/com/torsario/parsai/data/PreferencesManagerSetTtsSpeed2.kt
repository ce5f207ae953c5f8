package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.internal.mlkit_vision_common.u_2

/**
 * Stores the text-to-speech speed, limited to the range 0.5 to 2.0.
 */
internal fun preferencesManagerSetTtsSpeed2(
    preferences: MutablePreferences,
    speed: Float,
) {
    // The stored value is whatever o returns for the speed with bounds 0.5f and 2.0f.
    preferences[PreferencesManager.Keys.TTS_SPEED] = u_2.o(speed, 0.5f, 2.0f)
}
