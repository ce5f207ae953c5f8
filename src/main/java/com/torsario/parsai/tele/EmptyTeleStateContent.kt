package com.torsario.parsai.tele

import androidx.compose.runtime.Composable
import listeners.ComposableSlot

/**
 * Slot that renders the empty tele state, passing the schedule callback through unchanged.
 */
internal class EmptyTeleStateContent(
    private val onSchedule: () -> Unit,
) : ComposableSlot {
    @Composable
    override fun invoke() {
        TeleScreenComponents.EmptyTeleState(onSchedule)
    }
}
