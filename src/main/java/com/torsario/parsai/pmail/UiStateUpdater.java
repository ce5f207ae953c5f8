/*
 * Receives lists from a flow and writes each one into PMailViewModel's _uiState. Kind 0 stores the
 * list as the message list and any other kind stores it as the search results. Each update reads
 * the current MailUiState, builds a copy with only that field changed, and retries compareAndSet
 * until no concurrent writer has slipped in between, so changes made by other writers are not
 * lost.
 */
package com.torsario.parsai.pmail;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Collects message lists and writes them into the view model's UI state.
 */
public final class UiStateUpdater implements FlowCollector {

    public final int kind;
    public final PMailViewModel viewModel;

    public UiStateUpdater(PMailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    // kind 0 replaces the message list, any other kind replaces the search results
    public final Object updateUiList(List list, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                MutableStateFlow stateFlow = viewModel._uiState;
                // Each failed compareAndSet restarts from the latest value, so the copy is always
                // built on top of whatever another writer stored meanwhile.
                while (true) {
                    Object current = stateFlow.getValue();
                    MailUiState updated = (MailUiState) current;
                    // Mask 2037 (0x7F5) keeps every field except messages and isLoading, so
                    // besides storing the list this also sets isLoading to false.
                    updated = MailUiState.copy(updated, null, list, null, false, false, false, null, null, null, null, false, 2037);
                    if (stateFlow.compareAndSet(current, updated)) {
                        break;
                    }
                }
                return unit;
            }
            default: {
                MutableStateFlow stateFlow = viewModel._uiState;
                while (true) {
                    Object current = stateFlow.getValue();
                    MailUiState updated = (MailUiState) current;
                    // Mask 1535 (0x5FF) keeps everything except searchResults, which takes the
                    // list; isSearching is left as it was.
                    updated = MailUiState.copy(updated, null, null, null, false, false, false, null, null, null, list, false, 1535);
                    if (stateFlow.compareAndSet(current, updated)) {
                        break;
                    }
                }
                return unit;
            }
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                this.updateUiList((List) value, continuation);
                return unit;
            }
            default: {
                this.updateUiList((List) value, continuation);
                return unit;
            }
        }
    }
    
}
