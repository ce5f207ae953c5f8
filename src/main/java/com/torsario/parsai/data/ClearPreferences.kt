/*
 * Removes every key from the given preferences in one call.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

fun clearPreferences(preferences: MutablePreferences) {
    preferences.clear()
}
