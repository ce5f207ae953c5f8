/*
 * Shows the text label for a recipient type: "To Patient", "To Staff" or "To Pool".
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class MessageTypeLabel(
    private val type: MessageRecipientType,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The when has no else branch, so a new type needs its label added here.
        Text(
            when (type) {
                MessageRecipientType.PATIENT -> "To Patient"
                MessageRecipientType.STAFF -> "To Staff"
                MessageRecipientType.POOL -> "To Pool"
            },
        )
    }
}
