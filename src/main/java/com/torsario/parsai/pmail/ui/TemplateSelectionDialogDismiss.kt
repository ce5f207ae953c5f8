package com.torsario.parsai.pmail.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Dismiss button of the template dialog; the button label comes from templateDialogDismissContent.
 */
internal class TemplateSelectionDialogDismiss(
    private val onDismiss: () -> Unit
) : (Composer, Int) -> Unit {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Clicking only calls onDismiss; closing the dialog is up to the caller.
        TextButton(
            onClick = onDismiss,
            content = templateDialogDismissContent)
    }
}
