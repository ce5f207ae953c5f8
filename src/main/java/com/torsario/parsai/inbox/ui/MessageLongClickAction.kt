package com.torsario.parsai.inbox.ui

import com.torsario.parsai.inbox.InboxMessage

/**
 * Long-click handler for a message card.
 *
 * This shall forward a long-press event to the provided callback with the bound message.
 */
internal class MessageLongClickAction(
    private val onMessageLongClick: (InboxMessage) -> Unit,
    private val message: InboxMessage,
) : () -> Unit {
    /**
     * Invoke the long-click callback for a message item.
     *
     * This shall trigger onMessageLongClick with the bound message.
     */
    override fun invoke() {
        // Like the click action, this reports the message captured at construction, not a fresh
        // lookup.
        onMessageLongClick(message)
    }
}
