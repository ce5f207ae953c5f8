/*
 * Writes each list that a flow emits into the allergies field of the view model's UI state. Every
 * other field of the current state is kept, and emit returns Unit without suspending.
 */
package com.torsario.parsai.emr.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PatientDetailAllergiesCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final PatientDetailViewModel viewModel;
    
    public PatientDetailAllergiesCollector(PatientDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object emit(Object o, Continuation continuation) {
        List list = (List) o;
        MutableStateFlow stateFlow = viewModel._uiState;
        Object current;
        PatientDetailUiState updated;
        // The loop retries until compareAndSet succeeds, so a write made between the read and the
        // swap is not lost. Mask 16375 is 16383 minus bit 8, so only allergies takes the emitted
        // list.
        do {
            current = stateFlow.getValue();
            updated = PatientDetailUiState.copy((PatientDetailUiState) current, null, null, null, list, null, null,
                    null, null, null, false, false, null, null, null, 16375);
        } while (!stateFlow.compareAndSet(current, updated));
        return Unit.INSTANCE;
    }
}
