/*
 * Each call inverts the shared dose calculation flag, so calls alternate between shown and hidden.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.MutableState

class ToggleDoseCalculationAction(private val showDoseCalculation: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showDoseCalculation.value = !showDoseCalculation.value
    }
}
