package com.torsario.parsai.emr.viewmodel

import android.util.Log
import com.torsario.parsai.emr.data.Lab
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of the labs flow: logs the failure and emits nothing.
 */
private object logLabLoadError : suspend (FlowCollector<List<Lab>>, Throwable) -> Unit {
    override suspend fun invoke(
      collector: FlowCollector<List<Lab>>,
      error: Throwable,
    ) {
        // Nothing is emitted, so the flow completes after the failure and the lab list keeps its
        // previous value.
        Log.e("PatientDetailViewModel", "Error loading labs", error)
    }
}
