package com.torsario.parsai.ai

/**
 * Passes on chunk text until a done chunk. Done chunks are dropped even when they carry text.
 */
class MedicalQueryStreamMapCollector(
    val collector: kotlinx.coroutines.flow.FlowCollector<String>
) : kotlinx.coroutines.flow.FlowCollector<AIStreamChunk> {
    override suspend fun emit(value: AIStreamChunk) {
        if (!value.done) {
            value.displayText.let {
                collector.emit(it)
            }
        }
    }
}
