/*
 * "Cancel" text button for the delete confirmation. Pressing it clears the shared
 * showDeleteConfirm flag through CancelDeleteAction, so the dialog closes and onDelete is never
 * called.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class CancelDeleteButton(
    private val showDeleteConfirm: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = CancelDeleteAction(showDeleteConfirm),
            content = { Text("Cancel") },
        )
    }
}
