package com.torsario.parsai.ai

/**
 * Passes on chunk text until a done chunk. Done chunks are dropped even when they carry text, and
 * so is null text.
 */
class ChatStreamMapCollector(
    val collector: kotlinx.coroutines.flow.FlowCollector<String>
) : kotlinx.coroutines.flow.FlowCollector<StreamChunk> {
    override suspend fun emit(value: StreamChunk) {
        if (!value.done) {
            value.text?.let {
                collector.emit(it)
            }
        }
    }
}
