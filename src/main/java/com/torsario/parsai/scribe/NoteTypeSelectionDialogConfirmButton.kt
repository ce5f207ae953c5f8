/*
 * Wraps a confirm callback as a composable that draws a filled Button labelled from
 * NoteTypeSelectionNextLabel.
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable

internal class NoteTypeSelectionDialogConfirmButton(
    val onConfirm: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = onConfirm,
            content = NoteTypeSelectionNextLabel.content
        )
    }
}
