/*
 * Adds xp to the stored total XP, treating a missing total as 0.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

fun addXp(preferences: MutablePreferences, xp: Int) {
    val total = (preferences[PreferencesManager.Keys.TOTAL_XP] ?: 0) + xp
    preferences[PreferencesManager.Keys.TOTAL_XP] = total
}
