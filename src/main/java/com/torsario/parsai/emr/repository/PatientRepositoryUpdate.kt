package com.torsario.parsai.emr.repository

import com.torsario.parsai.emr.data.Patient

/**
 * Extension function to sync an updated patient to server.
 */
suspend fun PatientRepository.updatePatientSync(updatedPatient: Patient) {
    // Delegates wholly to syncPatientToServer; this function adds no local save of its own.
    syncPatientToServer(updatedPatient)
}
