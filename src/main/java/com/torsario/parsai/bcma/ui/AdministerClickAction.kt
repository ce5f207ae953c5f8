/*
 * Handles a tap on the administer button. When a witness is required, it only sets the shared flag
 * that opens the witness dialog, and recording is left to WitnessConfirmCallback. Otherwise it
 * calls onAdminister at once with the current site, vitals and notes.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.bcma.InjectionSite
import com.torsario.parsai.bcma.VitalSigns

internal class AdministerClickAction(
    private val requiresWitness: Boolean,
    private val onAdminister: (InjectionSite, VitalSigns?, String?) -> Unit,
    private val showWitnessDialog: MutableState<Boolean>,
    private val selectedSite: MutableState<InjectionSite>,
    private val recordedVitals: MutableState<VitalSigns?>,
    private val notes: MutableState<String>,
) : () -> Unit {

    override operator fun invoke() {
        if (requiresWitness) {
            showWitnessDialog.value = true
        } else {
            // Notes that are empty or only whitespace are passed as null rather than as a blank
            // string.
            onAdminister(
                selectedSite.value,
                recordedVitals.value,
                notes.value.takeIf { it.isNotBlank() }
            )
        }
    }
}
