/*
 * Hides the batch sign dialog by clearing its flag; the selection is kept.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

class DismissBatchSignDialogAction(private val showBatchSignDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showBatchSignDialog.value = false
    }
}
