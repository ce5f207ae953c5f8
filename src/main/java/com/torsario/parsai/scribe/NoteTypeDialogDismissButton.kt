package com.torsario.parsai.scribe

import androidx.compose.runtime.Composer

/**
 * Dismiss button for the note type dialog, drawn as a text button with less emphasis than confirm.
 */
internal class NoteTypeDialogDismissButton(
    private val onDismiss: () -> Unit,
) : (Composer?, Int) -> Unit {
    @Suppress("NAME_SHADOWING")
    override fun invoke(
        `$composer`: androidx.compose.runtime.Composer?,
        `$changed`: Int,
    ) {
        androidx.compose.material3.TextButton(
            onClick = onDismiss,
            content = ScribeScreenComposables.scribeContent21,
        )
    }
}
