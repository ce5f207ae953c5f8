/*
 * String callback that hands the received conversation id to the view model's delete operation.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.ui.ChatViewModel

private class DeleteConversationAction(private val viewModel: ChatViewModel) : (String) -> Unit {
    override fun invoke(conversationId: String) {
        viewModel.deleteConversation(conversationId)
    }
}
