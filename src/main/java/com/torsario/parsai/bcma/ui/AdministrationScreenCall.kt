/*
 * Holds every argument for AdministrationScreen, so that invoking this object from a composable
 * renders the screen with the stored patient, MAR entry, medication, flags, callbacks and staff
 * name.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.bcma.Medication2
import com.torsario.parsai.bcma.MedicationAdministrationEntry
import com.torsario.parsai.bcma.InjectionSite
import com.torsario.parsai.bcma.PatientWristband
import com.torsario.parsai.bcma.VitalSigns

internal class AdministrationScreenCall(
    private val patient: PatientWristband,
    private val marEntry: MedicationAdministrationEntry,
    private val medication: Medication2,
    private val requiresWitness: Boolean,
    private val requiresDoubleCheck: Boolean,
    private val onAdminister: (InjectionSite?, VitalSigns?, String?) -> Unit,
    private val onAdministerWithWitness: (InjectionSite?, VitalSigns?, String?, String, String) -> Unit,
    private val onHold: (String) -> Unit,
    private val onRefuse: (String) -> Unit,
    private val onCancel: () -> Unit,
    private val currentStaffName: String,
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match AdministrationScreen's
        // parameters. Swapping onHold and onRefuse, which share one type, would still compile but
        // would send each action to the wrong handler.
        AdministrationScreen(
            patient,
            marEntry,
            medication,
            requiresWitness,
            requiresDoubleCheck,
            onAdminister,
            onAdministerWithWitness,
            onHold,
            onRefuse,
            onCancel,
            currentStaffName,
        )
    }
}
