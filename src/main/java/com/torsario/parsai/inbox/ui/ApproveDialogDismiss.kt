/*
 * Closes the approve dialog when invoked as a plain function, clearing the selected refill along
 * with the dialog flag.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

import com.torsario.parsai.inbox.InboxMessage

internal class ApproveDialogDismiss(private  val showApproveDialog : MutableState<Boolean>,
                                    private val selectedRefill : MutableState<InboxMessage?>
) : () -> Unit {
    override fun invoke() {
        showApproveDialog.value = false
        selectedRefill.value = null
    }
}
