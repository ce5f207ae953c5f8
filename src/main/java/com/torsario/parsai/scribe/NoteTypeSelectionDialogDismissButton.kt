/*
 * Wraps a dismiss callback as a composable that draws a TextButton labelled from
 * NoteTypeSelectionCancelLabel.
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class NoteTypeSelectionDialogDismissButton(
    val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = onDismiss,
            content = NoteTypeSelectionCancelLabel.content
        )
    }
}
