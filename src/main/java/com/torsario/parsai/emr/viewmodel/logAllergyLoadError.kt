package com.torsario.parsai.emr.viewmodel

import android.util.Log
import com.torsario.parsai.emr.data.Allergy
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of the allergies flow: logs the failure and emits nothing.
 */
private object logAllergyLoadError : suspend (FlowCollector<List<Allergy>>, Throwable) -> Unit {
    override suspend fun invoke(
      collector: FlowCollector<List<Allergy>>,
      error: Throwable,
    ) {
        // Nothing is emitted, so the flow completes after the failure and the allergy list keeps
        // its previous value.
        Log.e("PatientDetailViewModel", "Error loading allergies", error)
    }
}
