/*
 * Closes the override dialog by setting its shared visibility flag to false.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.MutableState

internal class OverrideDismissHandler(private val showOverrideDialog: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        showOverrideDialog.value = false
    }
}
