/*
 * Closes the single-sign dialog and empties the selection, so the next opening needs a fresh
 * selection.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

class DismissSignDialogAction(private val showSignDialog: MutableState<Boolean>, private val selectedOrders: MutableState<Set<String>>) :
    () -> Unit {
    override fun invoke() {
        showSignDialog.value = false
        selectedOrders.value = emptySet() }
}
