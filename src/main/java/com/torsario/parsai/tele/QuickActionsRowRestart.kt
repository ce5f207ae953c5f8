/*
 * Stores the four quick action callbacks and passes them into QuickActionsRow in the same order
 * each time it is invoked.
 */
package com.torsario.parsai.tele

import androidx.compose.runtime.Composable

internal class QuickActionsRowRestart(
    private val onInstant: () -> Unit,
    private val onSchedule: () -> Unit,
    private val onHistory: () -> Unit,
    private val onSettings: () -> Unit,
) {
    @Composable
    fun invoke() {
        QuickActionsRow(onInstant, onSchedule, onHistory, onSettings)
    }
}
