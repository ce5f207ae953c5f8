/*
 * Renders a Cancel text button that calls onDismiss directly on click, with no state or
 * confirmation step.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

class DenyRefillDialogDismissButton(
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = onDismiss,
            content = { Text("Cancel") }
        )
    }
}
