/*
 * Passes the hold reason to onHold and then closes the hold dialog, so the dialog stays open if
 * onHold throws.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class HoldConfirmCallback(
    private val onHold: (String) -> Unit,
    private val showHoldDialog: MutableState<Boolean>,
) : (String) -> Unit {

    override operator fun invoke(reason: String) {
        onHold(reason)
        showHoldDialog.value = false
    }
}
