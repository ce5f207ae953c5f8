/*
 * Resets the patient, staff recipient and pool selections to null in one call, so none of the
 * three keeps an earlier choice.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.inbox.PatientRecipient
import com.torsario.parsai.inbox.RoutingPool

private class ComposeMessageScreenClearSelection(
    private val selectedRecipient: MutableState<Any?>,
    private val selectedPatient: MutableState<PatientRecipient?>,
    private val selectedPool: MutableState<RoutingPool?>
) : () -> Unit {
    override operator fun invoke() {
        selectedRecipient.value = null
        selectedPatient.value = null
        selectedPool.value = null
    }
}
