/*
 * Sends the refusal reason to onRefuse and then hides the refuse dialog, so the dialog stays open
 * if onRefuse throws.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class RefuseConfirmCallback(
    private val onRefuse: (String) -> Unit,
    private val showRefuseDialog: MutableState<Boolean>,
) : (String) -> Unit {

    override operator fun invoke(reason: String) {
        onRefuse(reason)
        showRefuseDialog.value = false
    }
}
