/*
 * Abstract FlowCollector base with no members, so each concrete subclass must implement emit
 * itself.
 */
package com.torsario.parsai.orders;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class BaseOrderFlowCollector implements FlowCollector {
}
