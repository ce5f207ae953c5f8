/*
 * Writes each list that a flow emits into the encounters field of the view model's UI state. Every
 * other field of the current state is kept, and emit returns Unit without suspending.
 */
package com.torsario.parsai.emr.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PatientDetailEncountersCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final PatientDetailViewModel viewModel;
    
    public PatientDetailEncountersCollector(PatientDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object emit(Object o, Continuation continuation) {
        List list = (List) o;
        MutableStateFlow stateFlow = viewModel._uiState;
        Object current;
        PatientDetailUiState updated;
        // The loop retries until compareAndSet succeeds, so a concurrent write is not lost. Mask
        // 16127 is 16383 minus bit 0x100, so only encounters takes the emitted list.
        do {
            current = stateFlow.getValue();
            updated = PatientDetailUiState.copy((PatientDetailUiState) current, null, null, null, null, null, null,
                    null, null, list, false, false, null, null, null, 16127);
        } while (!stateFlow.compareAndSet(current, updated));
        return Unit.INSTANCE;
    }
}
