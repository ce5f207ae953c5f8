/*
 * Holds dismiss and selection callbacks and, when invoked inside a composition, renders
 * TemplateDialog with them passed straight through.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.inbox.MessageTemplate

class TemplateDialogContent(
    private val onDismiss: () -> Unit,
    private val onSelectTemplate: (MessageTemplate) -> Unit
) {
    @Composable
    operator fun invoke() {
        TemplateDialog(
            onDismiss = onDismiss,
            onSelectTemplate = onSelectTemplate
        )
    }
}
