/*
 * Callable that hides the override sub-dialog by setting the shared flag to false.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.MutableState

internal class DismissOverrideAction (
    val showOverrideDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(
    ) {
        showOverrideDialog.value = false
    }

}
