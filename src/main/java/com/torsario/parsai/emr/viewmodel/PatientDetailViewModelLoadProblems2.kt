/*
 * Keeps the patient detail state's problem list following one patient's repository flow, storing
 * each problem's description text only.
 */
package com.torsario.parsai.emr.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

internal suspend fun PatientDetailViewModel.loadProblems(patientId: String) {
    // An upstream error is logged and ends collection, leaving the last list in place.
    clinicalProblemRepository.getProblemsForPatient(patientId)
        // Log error but don't fail the whole UI
        .catch { e -> Log.e("PatientDetailViewModel", "Error loading problems", e) }
        .collect { problems ->
            val problemStrings = problems.map { it.problemDescription }
            _uiState.update { it.copy(patientProblems = problemStrings) }
        }
}
