/*
 * Suspends, then animates a lazy list to an index past the last message, with an in-progress
 * streamed reply counted as one extra item.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.torsario.parsai.data.ChatMessage
import kotlinx.coroutines.delay

private suspend fun scrollToLatestMessage(
    listState: LazyListState,
    messages: State<List<ChatMessage>>,
    streamingResponse: State<String>
) {
    // With no messages and no streamed text, the function returns without scrolling.
    if (messages.value.isEmpty() && streamingResponse.value.isEmpty()) return
    delay(100)
    // The sizes are read after the 100 ms wait. For example, 3 messages plus non-empty streamed
    // text give a target of 3 + 1 = 4, and with no stream the target is 3.
    val targetIndex = (messages.value.size + if (streamingResponse.value.isNotEmpty()) 1 else 0)
        .coerceAtLeast(0)
    listState.animateScrollToItem(targetIndex)
}
