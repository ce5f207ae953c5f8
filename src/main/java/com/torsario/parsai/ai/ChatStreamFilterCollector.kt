/*
 * Forwards each string to the wrapped collector unless it is empty, so downstream never receives
 * empty chunks.
 */
package com.torsario.parsai.ai

class ChatStreamFilterCollector(
    val collector: kotlinx.coroutines.flow.FlowCollector<String>
) : kotlinx.coroutines.flow.FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
