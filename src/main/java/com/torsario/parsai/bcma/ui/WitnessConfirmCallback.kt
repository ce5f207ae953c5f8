/*
 * Completes a witnessed administration. It takes the witness name and id from the witness dialog
 * and forwards them, with the current site, vitals and notes, to onAdministerWithWitness.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.bcma.InjectionSite
import com.torsario.parsai.bcma.VitalSigns

internal class WitnessConfirmCallback(
    private val onAdministerWithWitness: (String, String, InjectionSite, VitalSigns?, String?) -> Unit,
    private val selectedSite: MutableState<InjectionSite>,
    private val recordedVitals: MutableState<VitalSigns?>,
    private val notes: MutableState<String>,
    private val showWitnessDialog: MutableState<Boolean>,
) : (String, String) -> Unit {

    override operator fun invoke(name: String, id: String) {
        // This lambda takes name and id first, whereas AdministrationScreenCall's callback takes
        // them last, so a caller bridging the two must reorder them. Blank notes become null.
        onAdministerWithWitness(
            name,
            id,
            selectedSite.value,
            recordedVitals.value,
            notes.value.takeIf { it.isNotBlank() }
        )
        // The dialog closes only after the callback returns, so an exception leaves the dialog
        // open.
        showWitnessDialog.value = false
    }
}
