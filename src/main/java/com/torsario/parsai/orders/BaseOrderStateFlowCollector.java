/*
 * Memberless abstract FlowCollector base, so every subclass has to supply its own emit.
 */
package com.torsario.parsai.orders;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class BaseOrderStateFlowCollector implements FlowCollector {
}
