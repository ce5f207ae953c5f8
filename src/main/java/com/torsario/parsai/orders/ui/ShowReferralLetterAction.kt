/*
 * Sets the shared dialog flag to true when invoked, so it can serve as a click handler.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

class ShowReferralLetterAction(
    private val showReferralLetterDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showReferralLetterDialog.value = true
    }
}
