/*
 * Routes streamed chunks to a downstream string collector while building reasoning and answer text
 * in caller-owned builders; thinking chunks go out with a [THINKING] prefix, and the latest
 * non-null metadata is kept in a shared reference.
 */
package com.torsario.parsai.data

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class StreamChunkCollector<T>(
    private val lastMetadata: Ref.ObjectRef<ReasoningMetadata>,
    private val thinkingResponse: StringBuilder,
    private val hasThinking: Ref.BooleanRef,
    private val downstream: FlowCollector<String>,
    private val fullResponse: StringBuilder
) : FlowCollector<StreamChunk> {
    override suspend fun emit(chunk: StreamChunk) {
        chunk.metadata?.let { it ->
            lastMetadata.element = it
        }
        when {
            chunk.isThinking -> {
                thinkingResponse.append(chunk.thinking)
                hasThinking.element = true
                downstream.emit("[THINKING]${chunk.thinking}")
            }

            // Reached only for non-thinking chunks, so fullResponse holds answer text alone; a
            // chunk with empty content emits nothing.
            chunk.content.length > 0 -> {
                fullResponse.append(chunk.content)
                downstream.emit(chunk.content)
            }

            else -> Unit
        }
    }
}
