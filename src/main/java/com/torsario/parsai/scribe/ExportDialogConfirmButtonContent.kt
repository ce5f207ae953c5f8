/*
 * Renders a text button that calls onDismiss on click, with ExportDialogCancelLabel as its
 * content.
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class ExportDialogConfirmButtonContent(private val onDismiss: () -> Unit) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = onDismiss, content = ExportDialogCancelLabel)
    }
}
