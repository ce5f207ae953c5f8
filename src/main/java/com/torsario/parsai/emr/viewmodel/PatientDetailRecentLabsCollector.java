/*
 * Stores at most the first 50 entries of each emitted list in the view model's recentLabs state
 * field and keeps every other field. emit returns Unit without suspending.
 */
package com.torsario.parsai.emr.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PatientDetailRecentLabsCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final PatientDetailViewModel viewModel;
    
    public PatientDetailRecentLabsCollector(PatientDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object emit(Object o, Continuation continuation) {
        List list = (List) o;
        MutableStateFlow stateFlow = viewModel._uiState;
        Object current;
        // The state is reread and the copy rebuilt on each failed compareAndSet. Mask 16319 is
        // 16383 minus 0x40, so only recentLabs changes. For example, 120 labs become the first 50,
        // and 30 stay 30.
        while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                PatientDetailUiState.copy((PatientDetailUiState) current, null, null, null, null, null, null,
                        kotlin.collections.CollectionsKt.take((Iterable) list, 50), null, null, false, false, null, null, null,
                        16319))) {}
        return Unit.INSTANCE;
    }
}
