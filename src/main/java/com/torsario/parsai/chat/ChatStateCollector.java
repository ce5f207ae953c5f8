/*
 * Feeds values from a flow into a ChatViewModel, and a fixed kind decides how each value is
 * handled. Kind 0 passes chat events to handleWebSocketMessage. Any other kind writes a connection
 * state into the model's UI state flow.
 */
package com.torsario.parsai.chat;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatStateCollector implements FlowCollector {

    public final int stateKind;

    public final ChatViewModel viewModel;

    public ChatStateCollector(ChatViewModel chatViewModel, int stateKind) {
        this.stateKind = stateKind;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;


        // emit never suspends; each branch finishes synchronously and returns Unit.
        switch (this.stateKind) {
            case 0:
                this.viewModel.handleWebSocketMessage((ChatEvent) value);
                return unit;
            default:
                ChatRepository$ConnectionState connectionState = (ChatRepository$ConnectionState) value;
                MutableStateFlow flow = this.viewModel._uiState;
                // Retry until the state is swapped without a concurrent change.
                while (true) {
                    Object current = flow.getValue();
                    ChatUiState state = (ChatUiState) current;
                    // Flags 254 clear only bit 1, so the copy takes the new connectionState and
                    // keeps the other seven fields from the current state.
                    if (flow.compareAndSet(current, ChatUiState.copyWithDefaults(state, connectionState, null, false, false, null, null, null, null, 254))) {
                        return unit;
                    }
                }
        }
    }
}
