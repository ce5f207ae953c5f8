/*
 * A callback that passes a chosen patient to the state holder's selectPatient, which the dashboard
 * and the chart both use.
 */
package com.torsario.parsai.emr.ui.screens

import com.torsario.parsai.medical.Patient2
import com.torsario.parsai.medical.PatientStateHolder

internal class SelectPatientAction(
    private val patientState: PatientStateHolder
) : (Patient2) -> Unit {
    override fun invoke(patient: Patient2) { patientState.selectPatient(patient) }
}
