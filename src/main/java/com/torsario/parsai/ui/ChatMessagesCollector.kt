/*
 * Copies each emitted message list into the view model's message state, replacing whatever list
 * was there.
 */
package com.torsario.parsai.ui

import com.torsario.parsai.data.ChatMessage

class ChatMessagesCollector(private val viewModel: ChatViewModel) : suspend (List<ChatMessage>) -> Unit {
  override suspend fun invoke(value: List<ChatMessage>) {
    viewModel._messages.value = value
  }
}
