/*
 * Emits a Material3 TextButton that calls onDismiss when clicked and shows
 * NoteTypeDialogCancelLabel as its content.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composer

internal class NoteTypeDialogDismissButton(
    private val onDismiss: () -> Unit,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        androidx.compose.material3.TextButton(
            onClick = onDismiss,
            content = NoteTypeDialogCancelLabel,
        )
    }
}
