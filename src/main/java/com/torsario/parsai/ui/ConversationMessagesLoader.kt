/*
 * Switches the view model's message state to a conversation: a null id clears it, otherwise the
 * repository's message flow is collected into it.
 */
package com.torsario.parsai.ui

import kotlinx.coroutines.flow.collectLatest

class ConversationMessagesLoader(private val viewModel: ChatViewModel) : suspend (String?) -> Unit {
  override suspend fun invoke(conversationId: String?) {
    if (conversationId == null) {
      viewModel._messages.value = emptyList()
    } else {
      val messages = viewModel.repository.getMessages(conversationId)
      messages.collectLatest(ChatMessagesCollector(viewModel))
    }
  }
}
