package com.torsario.parsai.scribe

import androidx.compose.runtime.Composer

/**
 * Confirm button for the note type dialog; clicking it runs onConfirm directly.
 */
internal class NoteTypeDialogConfirmButton(
    private val onConfirm: () -> Unit,
) : (Composer?, Int) -> Unit {
    @Suppress("NAME_SHADOWING")
    override fun invoke(
        `$composer`: androidx.compose.runtime.Composer?,
        `$changed`: Int,
    ) {
        androidx.compose.material3.Button(
            onClick = onConfirm,
            content = ScribeScreenComposables.scribeContent20,
        )
    }
}
