/*
 * Applies values emitted by flows to a ScribeEnhancedViewModel, with collectorId choosing what
 * each value means. Ids 0, 1 and 4 take booleans, 2 a float and 3 a long. Each is written into one
 * slot of the shared _uiState by rebuilding the state with copy$default inside a compare-and-set
 * loop. Id 5 passes a WsMessage to handleWsMessage, and any other id passes a ScribeSignal to
 * handleAudioEvent. A value of the wrong type for the id fails with ClassCastException.
 */
package com.torsario.parsai.scribe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScribeViewModelCollector implements FlowCollector {
    // Selects which view model flow this collector handles.
    public final int collectorId;
    public final ScribeEnhancedViewModel viewModel;

    public ScribeViewModelCollector(ScribeEnhancedViewModel scribeEnhancedViewModel, int i) {
        this.collectorId = i;
        this.viewModel = scribeEnhancedViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation dVar) {
        MutableStateFlow uiState;
        Object obj;
        switch (this.collectorId) {
            case 0:
                emit(((Boolean) value).booleanValue(), dVar);
                return Unit.INSTANCE;
            case 1:
                emit(((Boolean) value).booleanValue(), dVar);
                return Unit.INSTANCE;
            case 2:
                float floatValue = ((Number) value).floatValue();
                // The mask -17 has every bit set except 0x10, which lines up with the fifth value
                // argument, where floatValue sits.
                uiState = this.viewModel._uiState;
                // Retries until compareAndSet succeeds, so an update that lands between getValue
                // and the swap is built on rather than overwritten.
                do {
                    obj = uiState.getValue();
                } while (!uiState.compareAndSet(obj, ScribeEnhancedUiState.copy$default((ScribeEnhancedUiState) obj, false, false, false, 0L, floatValue, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, 0, null, null, false, false, false, false, false, null, null, null, 0, -17, 7)));
                return Unit.INSTANCE;
            case 3:
                long longValue = ((Number) value).longValue();
                // The mask -9 leaves only 0x8 clear, lining up with the fourth value argument,
                // which carries longValue.
                uiState = this.viewModel._uiState;
                do {
                    obj = uiState.getValue();
                } while (!uiState.compareAndSet(obj, ScribeEnhancedUiState.copy$default((ScribeEnhancedUiState) obj, false, false, false, longValue, 0.0f, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, 0, null, null, false, false, false, false, false, null, null, null, 0, -9, 7)));
                return Unit.INSTANCE;
            case 4:
                // Id 4 is neither 0 nor 1, so the boolean overload sends it to its default branch.
                emit(((Boolean) value).booleanValue(), dVar);
                return Unit.INSTANCE;
            case 5:
                this.viewModel.handleWsMessage((WsMessage) value);
                return Unit.INSTANCE;
            default:
                this.viewModel.handleAudioEvent((ScribeSignal) value);
                return Unit.INSTANCE;
        }
    }

    public final Object emit(boolean value, Continuation p2) {
        MutableStateFlow dVar;
        Object obj;
        switch (this.collectorId) {
            case 0:
                // The mask -2 clears only 0x1, lining up with the first value argument, which
                // carries value.
                dVar = this.viewModel._uiState;
                do {
                    obj = dVar.getValue();
                } while (!dVar.compareAndSet(obj, ScribeEnhancedUiState.copy$default((ScribeEnhancedUiState) obj, value, false, false, 0L, 0.0f, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, 0, null, null, false, false, false, false, false, null, null, null, 0, -2, 7)));
                return Unit.INSTANCE;
            case 1:
                // The mask -3 clears only 0x2, lining up with the second value argument, which
                // carries value.
                dVar = this.viewModel._uiState;
                do {
                    obj = dVar.getValue();
                } while (!dVar.compareAndSet(obj, ScribeEnhancedUiState.copy$default((ScribeEnhancedUiState) obj, false, value, false, 0L, 0.0f, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, 0, null, null, false, false, false, false, false, null, null, null, 0, -3, 7)));
                return Unit.INSTANCE;
            default:
                // Reached for id 4. The mask -1048577 is every bit except 0x100000, lining up with
                // the twenty-first value argument, where value is passed.
                dVar = this.viewModel._uiState;
                do {
                    obj = dVar.getValue();
                } while (!dVar.compareAndSet(obj, ScribeEnhancedUiState.copy$default((ScribeEnhancedUiState) obj, false, false, false, 0L, 0.0f, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, value, 0, null, null, false, false, false, false, false, null, null, null, 0, -1048577, 7)));
                return Unit.INSTANCE;
        }
    }
}
