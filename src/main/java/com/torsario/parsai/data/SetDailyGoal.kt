/*
 * Saves the daily goal clamped to 5..50, so a goal of 3 becomes 5.
 */
package com.torsario.parsai.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setDailyGoal(goal: Int) {
    set(PreferencesManager.Keys.DAILY_GOAL, goal.coerceIn(5, 50))
}
