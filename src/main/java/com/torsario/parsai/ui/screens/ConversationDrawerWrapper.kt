/*
 * Exposes the conversation drawer with its parameters named by role and passes them positionally
 * to ConversationDrawer. Because the arguments are passed by position, any change to that
 * function's parameter order has to be mirrored here.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.Composable
import com.torsario.parsai.data.Conversation

@Composable
fun ConversationDrawerWrapper(
    conversations: List<Conversation>,
    currentConversationId: String,
    onNewChat: () -> Unit,
    onSelectConversation: (String) -> Unit,
    onDeleteConversation: (String) -> Unit
) {
    ConversationDrawer(
        conversations,
        currentConversationId,
        onSelectConversation,
        onNewChat,
        onDeleteConversation
    )
}
