/*
 * Writes each patient list that a flow emits into the list view model's UI state and keeps the
 * other fields. emit returns Unit without suspending.
 */
package com.torsario.parsai.emr.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PatientListPatientsCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final PatientListViewModel viewModel;
    
    public PatientListPatientsCollector(PatientListViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object emit(Object o, Continuation continuation) {
        List list = (List) o;
        MutableStateFlow stateFlow = viewModel._uiState;
        // Mask 474 leaves bits 1, 4 and 0x20 clear. The loop rereads current and retries
        // compareAndSet until no other writer has changed the state in between.
        Object current;
        // Sets the patients, clears the loading flag and the error
        while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                PatientListUiState.copy((PatientListUiState) current, list, null, false, false, false, null, null, 0,
                        0, 474))) {}
        return Unit.INSTANCE;
    }
}
