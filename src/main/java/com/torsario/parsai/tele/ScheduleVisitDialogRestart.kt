/*
 * Shows ScheduleVisitDialog and discards the two values its schedule callback receives, then calls
 * onSchedule without them.
 */
package com.torsario.parsai.tele

import androidx.compose.runtime.Composable

internal class ScheduleVisitDialogRestart(
    private val onDismiss: () -> Unit,
    private val onSchedule: () -> Unit,
) {
    @Composable
    fun invoke() {
        ScheduleVisitDialog(onDismiss) { _, _ -> onSchedule() }
    }
}
