package com.torsario.parsai.emr.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Writes each emitted list into the vitalsHistory field of the detail state.
 */
public final class PatientDetailVitalsHistoryCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final PatientDetailViewModel viewModel;
    
    public PatientDetailVitalsHistoryCollector(PatientDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object emit(Object o, Continuation continuation) {
        List list = (List) o;
        MutableStateFlow stateFlow = viewModel._uiState;
        Object current;
        PatientDetailUiState updated;
        // Retries on a failed compareAndSet, so a concurrent update to another field is not
        // overwritten.
        do {
            current = stateFlow.getValue();
            // Mask 16351 is 16383 minus 0x20: only vitalsHistory is replaced. The other arguments
            // are ignored.
            updated = PatientDetailUiState.copy((PatientDetailUiState) current, null, null, null, null, null, list,
                    null, null, null, false, false, null, null, null, 16351);
        } while (!stateFlow.compareAndSet(current, updated));
        return Unit.INSTANCE;
    }
}
