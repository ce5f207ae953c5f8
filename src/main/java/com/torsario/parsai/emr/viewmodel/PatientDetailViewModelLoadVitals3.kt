/*
 * Mirrors one patient's vitals from the repository into the patient detail state, converting each
 * record to a vital sign.
 */
package com.torsario.parsai.emr.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

internal suspend fun PatientDetailViewModel.loadVitals(patientId: String) {
    // Logged errors end the flow, and the state keeps the last vitals.
    vitalRepository.getVitalsForPatient(patientId)
        // Log error but don't fail the whole UI
        .catch { e -> Log.e("PatientDetailViewModel", "Error loading vitals", e) }
        .collect { vitals ->
            val vitalSigns = vitals.map { it.toVitalSign() }
            _uiState.update { it.copy(patientVitals = vitalSigns) }
        }
}
