/*
 * Each call inverts the shared patient factors flag, so calls alternate between shown and hidden.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.MutableState

class TogglePatientFactorsAction(private val showPatientFactors: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showPatientFactors.value = !showPatientFactors.value
    }
}
