/*
 * Two-string callback that forwards its id and initials to setPatientInfo, always passing null as
 * the patient name.
 */
package com.torsario.parsai.scribe

internal class PatientInfoSubmitted(private val viewModel: ScribeEnhancedViewModel) : (String, String) -> Unit {
    override fun invoke(patientId: String, patientInitials: String) {
        viewModel.setPatientInfo(patientName = null, patientId = patientId, patientInitials = patientInitials)
    }
}
