/*
 * Closes the patient search as a no-argument callback by setting its shared visibility flag to
 * false.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

class HidePatientSearchCallback(
    private val showPatientSearch: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showPatientSearch.value = false
    }
}
