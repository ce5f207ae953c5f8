package com.torsario.parsai.tele

import androidx.compose.runtime.Composable
import listeners.ComposableSlot

/**
 * Slot wrapper that shows the schedule dialog with the given dismiss and schedule callbacks.
 */
internal class ScheduleVisitDialogRestart(
    private val onDismiss: () -> Unit,
    private val onSchedule: () -> Unit,
) : ComposableSlot {
    @Composable
    override fun invoke() {
        TeleScreenComponents.ScheduleVisitDialog(onDismiss, onSchedule)
    }
}
