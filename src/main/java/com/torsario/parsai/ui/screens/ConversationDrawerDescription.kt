/*
 * Builds the drawer's accessibility description from the conversation count. For example, three
 * conversations give "Conversation navigation drawer with 3 recent chats", and an empty list reads
 * 0.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.torsario.parsai.data.Conversation

internal class ConversationDrawerDescription(
    private val conversations: List<Conversation>
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Conversation navigation drawer with " +
                "${conversations.size} " + "recent chats"
    }
}
