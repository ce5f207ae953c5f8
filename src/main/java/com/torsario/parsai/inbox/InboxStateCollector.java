/*
 * Receives values from a flow and folds each one into the view model's _uiState, choosing the
 * branch by the mode fixed at construction. Both branches read the current state, build a copy
 * with one group of fields replaced, and loop until state.b returns true for that read value and
 * that copy. The emitted value's type must match the mode, or the cast fails.
 */
package com.torsario.parsai.inbox;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.o0_2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.d2_2;

/**
 * Collects data holder flows into the view model's UI state:
 * mode 0 receives message lists, any other mode receives unread counts.
 */
public final class InboxStateCollector implements FlowCollector {

    public final int mode;

    public final InboxViewModel viewModel;

    public InboxStateCollector(InboxViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        o0_2 unit = o0_2.a;
        int mode = this.mode;
        InboxViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                {
                    List list = (List) value;
                    d2_2 state = viewModel._uiState;
                    Object current;
                    InboxUiState uiState;
                    // Each pass re-reads the state and re-sorts the list with that state's
                    // sortOrder. Mask 32126 is 32767 minus 1, 128 and 512, so messages takes the
                    // sorted list, isLoading becomes false and error becomes null, while every
                    // other field keeps its value.
                    do {
                        current = state.getValue();
                        uiState = (InboxUiState) current;
                    } while (!state.b(current,
                            InboxUiState.copy$default(uiState, viewModel.sortMessages(list, uiState.sortOrder), null, null, null, null, null, null, false, false,
                            null, null, null, false, null, false, 32126)));
                    return unit;
                }
            default:
                {
                    InboxCounts counts = (InboxCounts) value;
                    d2_2 state = viewModel._uiState;
                    Object current;
                    InboxUiState uiState;
                    // Mask 32759 is 32767 minus 8, so only unreadCounts is replaced by the emitted
                    // counts and all other fields carry over.
                    do {
                        current = state.getValue();
                        uiState = (InboxUiState) current;
                    } while (!state.b(current,
                            InboxUiState.copy$default(uiState, null, null, null, counts, null, null, null, false, false, null, null, null, false,
                            null, false, 32759)));
                    return unit;
                }
        }
    }
}
