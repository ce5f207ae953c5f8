/*
 * Confirms a delete: it hides the confirmation and then runs the delete callback.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState

internal class ConfirmDeleteAction(
    private val onDelete: () -> Unit,
    private val showDeleteConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before onDelete runs, so the dialog is already marked closed when
        // the deletion starts.
        showDeleteConfirm.value = false
        onDelete()
    }
}
