/*
 * Confirm button for the dialog, labeled Schedule; a click runs the stored schedule callback with
 * no arguments.
 */
package com.torsario.parsai.tele

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ScheduleVisitDialogConfirmButton(
    private val onSchedule: () -> Unit,
) {
    @Composable
    fun invoke() {
        Button(onClick = onSchedule) { Text("Schedule") }
    }
}
