package com.torsario.parsai.emr.viewmodel

import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by loadPatientData: loads the patient's vitals.
private class loadVitalsStep(private val model: PatientDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused; any failure here propagates to the launching scope.
        model.loadVitals()
    }
}
