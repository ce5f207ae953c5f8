package com.torsario.parsai.emr.viewmodel

import android.util.Log
import com.torsario.parsai.emr.data.Encounter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of the encounters flow: logs the failure and emits nothing.
 */
private object logEncounterLoadError : suspend (FlowCollector<List<Encounter>>, Throwable) -> Unit {
    override suspend fun invoke(
      collector: FlowCollector<List<Encounter>>,
      error: Throwable,
    ) {
        // Nothing is emitted, so the flow completes after the failure and the encounter list keeps
        // its previous value.
        Log.e("PatientDetailViewModel", "Error loading encounters", error)
    }
}
