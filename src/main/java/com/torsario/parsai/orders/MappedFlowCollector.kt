/*
 * Wraps a collector so every emitted lab order list is forwarded holding only orders whose patient
 * equals the given id, newest first by creation.
 */
package com.torsario.parsai.orders

import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlowCollector(
    private val collector: FlowCollector<List<LabOrder>>,
    private val patientId: String
) : FlowCollector<List<LabOrder>> {
    override suspend fun emit(value: List<LabOrder>) {
        collector.emit(
            value
                .filter { it.patient == patientId }
                .sortedByDescending { it.orderCreatedAt }
        )
    }
}
