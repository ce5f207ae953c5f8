/*
 * Supplies a fixed "Select Note Type" text as a composable lambda without receiver, as dialog
 * title slots take.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

internal object NoteTypeSelectionDialogTitle {
    val content: @Composable () -> Unit = {
        androidx.compose.material3.Text("Select Note Type")
    }
}
