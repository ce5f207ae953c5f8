/*
 * Emits a filled Material3 Button that calls onConfirm when clicked and shows
 * NoteTypeDialogStartLabel as its content.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composer

internal class NoteTypeDialogConfirmButton(
    private val onConfirm: () -> Unit,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        androidx.compose.material3.Button(
            onClick = onConfirm,
            content = NoteTypeDialogStartLabel,
        )
    }
}
