/*
 * Writes each list that a flow emits into the medications field of the view model's UI state.
 * Every other field of the current state is kept, and emit returns Unit without suspending.
 */
package com.torsario.parsai.emr.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PatientDetailMedicationsCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final PatientDetailViewModel viewModel;
    
    public PatientDetailMedicationsCollector(PatientDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object emit(Object o, Continuation continuation) {
        List list = (List) o;
        MutableStateFlow stateFlow = viewModel._uiState;
        Object current;
        PatientDetailUiState updated;
        // The loop retries until compareAndSet succeeds, so a concurrent write is not lost. Mask
        // 16379 is 16383 minus bit 4, so only medications takes the emitted list.
        do {
            current = stateFlow.getValue();
            updated = PatientDetailUiState.copy((PatientDetailUiState) current, null, null, list, null, null, null,
                    null, null, null, false, false, null, null, null, 16379);
        } while (!stateFlow.compareAndSet(current, updated));
        return Unit.INSTANCE;
    }
}
