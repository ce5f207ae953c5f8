/*
 * Wraps TemplateSelectionDialog so that callers receive a MedicalTemplate instead of a display
 * name.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.pmail.MedicalTemplate

class TemplateSelectionDialogWrapper(
    private val onTemplateSelected: (MedicalTemplate) -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TemplateSelectionDialog(
            onDismiss = onDismiss,
            onSelect = { name -> onTemplateSelected(MedicalTemplate.entries.first { it.displayName == name }) },
        )
    }
}
