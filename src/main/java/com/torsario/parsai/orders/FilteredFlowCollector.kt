/*
 * Wraps a collector so every emitted signature list is forwarded holding only one provider's
 * entries, newest first by creation time.
 */
package com.torsario.parsai.orders

import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlowCollector(
    private val collector: FlowCollector<List<PendingSignature>>,
    private val providerId: String
) : FlowCollector<List<PendingSignature>> {
    override suspend fun emit(value: List<PendingSignature>) {
        // An empty filtered list is still forwarded downstream.
        collector.emit(
            value
                .filter { it.providerId == providerId }
                .sortedByDescending { it.createdAt }
        )
    }
}
