/*
 * Builds a TextButton that calls onDismiss when clicked and shows the shared
 * templateDialogDismissContent inside it.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class TemplateSelectionDialogDismiss(
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TextButton(
            onClick = onDismiss,
            content = templateDialogDismissContent)
    }
}
