package com.torsario.parsai.emr.viewmodel

import android.util.Log
import com.torsario.parsai.emr.data.Medication
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of the medications flow: logs the failure and emits nothing.
 */
private object logMedicationLoadError : suspend (FlowCollector<List<Medication>>, Throwable) -> Unit {
    override suspend fun invoke(
      collector: FlowCollector<List<Medication>>,
      error: Throwable,
    ) {
        // Nothing is emitted, so the flow completes after the failure and the medication list
        // keeps its previous value.
        Log.e("PatientDetailViewModel", "Error loading medications", error)
    }
}
