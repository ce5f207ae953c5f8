/*
 * Composes TeleScreen with the same two navigation callbacks and view model, passed through
 * unchanged and in the same order.
 */
package com.torsario.parsai.tele

import androidx.compose.runtime.Composable
import com.torsario.parsai.telemedicine.TelehealthViewModel

@Composable
fun `TeleScreenLambda16`(`onNavigateToMeeting`: (String) -> Unit, `onNavigateToSchedule`: () -> Unit, `viewModel`: TelehealthViewModel, ) {
    TeleScreen(onNavigateToMeeting, onNavigateToSchedule, viewModel, )
}
