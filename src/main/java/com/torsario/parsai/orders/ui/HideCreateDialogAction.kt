/*
 * Hides the create dialog by setting its shared visibility state to false.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

class HideCreateDialogAction(private val showCreateDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showCreateDialog.value = false
    }
}
