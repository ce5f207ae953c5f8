/*
 * Draws the error-coloured Deny button, whose click runs a DenyRefillDialogAction built over the
 * shared reason states. The action is remembered with onDeny as its key, so it is rebuilt only
 * when that callback changes. Because it reads the states when clicked, it always sends the
 * current selection.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DenyRefillDialogContent(
    private val onDeny: (String) -> Unit,
    private val selectedReason: MutableState<String?>,
    private val customReason: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        Button(
            onClick =
                remember(onDeny) {
                    DenyRefillDialogAction(
                        onDeny,
                        selectedReason,
                        customReason
                    )
                },
            enabled = if (selectedReason.value != null &&
                !(selectedReason.value == "custom"
                    ) ||
                selectedReason.value == "custom" &&
                customReason.value.isNotBlank()
            ) {
                true
            } else {
                false
            },
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.error
                ),
            content = { Text("Deny") }
        )
    }
}
