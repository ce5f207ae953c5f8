package com.torsario.parsai.chat.ui

import com.torsario.parsai.chat.PatientContext

/**
 * Passes the given patient to the patient details callback.
 */
class PatientDetailsClick(
    private val onPatientDetailsClick: (PatientContext) -> Unit,
    private val patientInfo: PatientContext) : () -> Unit {
	/**
	 * The patient is fixed at construction, so each list item needs its own instance.
	 */
	override fun invoke() {
		onPatientDetailsClick(patientInfo)
	}
}
