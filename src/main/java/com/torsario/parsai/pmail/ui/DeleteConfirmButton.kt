/*
 * "Delete" text button for the confirmation dialog, drawn in the theme's error color. Pressing it
 * runs ConfirmDeleteAction, which hides the dialog and then calls onDelete.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class DeleteConfirmButton(
    private val onDelete: () -> Unit,
    private val showDeleteConfirm: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = ConfirmDeleteAction(onDelete, showDeleteConfirm),
            colors = ButtonDefaults.textButtonColors(
                contentColor = MaterialTheme.colorScheme.error
            ),
            content = { Text("Delete") },
        )
    }
}
