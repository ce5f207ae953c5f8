/*
 * Collects values from a flow into an AIViewModel's state flows, and kind decides how each value
 * is read. Kinds 0 to 3 expect String tokens and append them to _currentResponse through
 * appendResponse. Any other kind expects StreamChunk values and sends each one to the
 * end-of-stream call, the thinking text or the response text. emit never suspends and returns Unit
 * straight away.
 */
package com.torsario.parsai.ai;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * <p>Flow collector that appends streamed text to the view model's response state.
 * The last kind also handles thinking content and the end of the stream.
 */
public final class ResponseCollector implements FlowCollector {
    /**
     * Fixed at construction. For a value outside 0 to 3, emit casts every value to StreamChunk, so
     * a String value then fails with ClassCastException.
     */
    public final int kind;
    public final AIViewModel viewModel;

    public ResponseCollector(AIViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * All four branches do the same thing: read the current response, append token and write the
     * result back. For example, a token of "ab" turns "x" into "xab".
     */
    public final Object appendResponse(String token) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        AIViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    MutableStateFlow response = viewModel._currentResponse;
                    response.setValue(response.getValue() + token);
                    return unit;
                }
            case 1:
                {
                    MutableStateFlow response = viewModel._currentResponse;
                    response.setValue(response.getValue() + token);
                    return unit;
                }
            case 2:
                {
                    MutableStateFlow response = viewModel._currentResponse;
                    response.setValue(response.getValue() + token);
                    return unit;
                }
            default:
                {
                    MutableStateFlow response = viewModel._currentResponse;
                    response.setValue(response.getValue() + token);
                    return unit;
                }
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    appendResponse((String) value);
                    return unit;
                }
            case 1:
                {
                    appendResponse((String) value);
                    return unit;
                }
            case 2:
                {
                    appendResponse((String) value);
                    return unit;
                }
            case 3:
                {
                    appendResponse((String) value);
                    return unit;
                }
            default:
                {
                    StreamChunk chunk = (StreamChunk) value;
                    boolean done = chunk.done;
                    AIViewModel viewModel = this.viewModel;
                    // done is tested first, so a chunk marked done is not appended even if it
                    // carries content.
                    if (done) {
                        viewModel.finishResponse();
                    } else if (chunk.isThinking()) {
                        MutableStateFlow thinking = viewModel._thinkingContent;
                        thinking.setValue(thinking.getValue() + chunk.thinking);
                    } else {
                        MutableStateFlow response = viewModel._currentResponse;
                        Object current = response.getValue();
                        // Ordinary chunks append content() in the order the flow emits them.
                        String content = chunk.content();
                        response.setValue(current + content);
                    }
                    return unit;
                }
        }
    }
}
