package com.torsario.parsai.emr.viewmodel

import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by loadPatientData: loads the patient's allergies.
private class loadAllergiesStep(private val model: PatientDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused; any failure here propagates to the launching scope.
        model.loadAllergies()
    }
}
