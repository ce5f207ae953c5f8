/*
 * Maps each conversation to its id, typed as Any so that it fits a key-selector function type.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.data.Conversation

internal object ConversationIdSelector : (Conversation) -> Any {
    override fun invoke(conv: Conversation): Any {
        return conv.id
    }
}
