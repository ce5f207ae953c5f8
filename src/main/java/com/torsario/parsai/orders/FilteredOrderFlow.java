/*
 * Wraps an upstream flow so that each collection goes through a MappedFlowCollector or a
 * FilteredFlowCollector. That collector is built around the downstream collector and the stored
 * string, and the stored mode chooses which one is used.
 */
package com.torsario.parsai.orders;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FilteredOrderFlow implements Flow {

    public final int mode;
    public final Flow source;
    public final String value;

    /**
     * The MutableStateFlow is kept only as a plain Flow. The value and mode are fixed for the life
     * of the object and are read again on every collect.
     */
    public FilteredOrderFlow(MutableStateFlow source, String value, int mode) {
        this.mode = mode;
        this.source = source;
        this.value = value;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = Unit.INSTANCE;
        int currentMode = this.mode;
        Flow upstream = this.source;
        String state = this.value;

        // The mode selects which collector wraps the downstream collector
        switch (currentMode) {
            case 0:
                Object mappedResult = upstream.collect(new MappedFlowCollector(collector, state), continuation);
                // The suspension marker must be passed back unchanged so the caller suspends too.
                // Any other return means upstream has finished, so Unit is reported instead.
                return mappedResult == CoroutineSingletons.COROUTINE_SUSPENDED ? mappedResult : result;
            default:
                // Every mode other than 0, negatives included, takes this branch.
                Object filteredResult = upstream.collect(new FilteredFlowCollector(collector, state), continuation);
                return filteredResult == CoroutineSingletons.COROUTINE_SUSPENDED ? filteredResult : result;
        }
    }
}
