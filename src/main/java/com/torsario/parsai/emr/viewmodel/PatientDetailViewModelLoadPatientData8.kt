package com.torsario.parsai.emr.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// LOAD PATIENT DATA
// ============================================================================

private fun PatientDetailViewModel.loadPatientData(patientId: String) {
    // Child loaders are launched in this scope, so they are cancelled with the view model and a
    // failure in any unguarded one cancels the patient collection as well.
    viewModelScope.launch {
        _uiState.update { it.copy(isLoading = true, error = null) }

        // Load related data, each loader collecting in its own coroutine
        launch { try { loadPrescriptions(patientId) } catch (e: CancellationException) { throw e } catch (e: Exception) { _uiState.update { it.copy(error = e.message) } } }
        launch { try { loadLabRequests(patientId) } catch (e: CancellationException) { throw e } catch (e: Exception) { _uiState.update { it.copy(error = e.message) } } }
        launch { loadProblems(patientId) }
        launch { loadVitals(patientId) }
        // These launches return at once, so the patient flow below starts collecting without
        // waiting for any loader.
        launch { loadEncounters() }

        // This try only guards the patient flow; prescription and lab request errors are not
        // caught here.
        try {
            patientRepository.getPatientFlowById(patientId).collect { patient ->
                if (patient != null) {
                    _uiState.update { it.copy(patient = patient, isLoading = false) }
                } else {
                    // A null emission clears the spinner but keeps the previously shown patient in
                    // state.
                    _uiState.update { it.copy(isLoading = false, error = "Patient not found") }
                }
            }
        } catch (e: Exception) {
            _uiState.update { it.copy(isLoading = false, error = e.message) }
        }
    }
}

/**
 * Suspends for as long as the flow emits, so this must run in its own coroutine.
 */
private suspend fun PatientDetailViewModel.loadPrescriptions(patientId: String) {
    prescriptionRepository.getPrescriptionsForPatient(patientId).collect { prescriptions ->
        val medications = prescriptions.map { it.toPrescribedMedication() }
        _uiState.update { it.copy(prescribedMedications = medications) }
    }
}

private suspend fun PatientDetailViewModel.loadLabRequests(patientId: String) {
    labRequestRepository.getLabRequestsForPatient(patientId).collect { requests ->
        // Update lab request items and group them
        val labRequestItems = requests.map { it.toLabRequestItem() }
        // Grouping uses the raw requests, not the mapped items, and both lists are replaced
        // together.
        val groupedLabRequests = labRequestRepository.convertToDateGroupedLabRequests(requests)
        _uiState.update { 
            it.copy(
                labRequests = labRequestItems,
                groupedLabRequests = groupedLabRequests
            ) 
        }
    }
}

// ============================================================================
