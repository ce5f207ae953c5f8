package com.torsario.parsai.inbox.ui

import com.torsario.parsai.inbox.InboxMessage

/**
 * Star toggle handler for a message card.
 *
 * This shall forward a star toggle event to the provided callback with the bound message ID.
 */
internal class MessageStarAction(
    private val onToggleStar: (String) -> Unit,
    private val message: InboxMessage,
) : () -> Unit {
    /**
     * Invoke the star toggle callback for a message item.
     *
     * This shall trigger onToggleStar with the bound message ID.
     */
    override fun invoke() {
        // Only the ID is passed, so the receiver has to resolve the current message state itself.
        onToggleStar(message.messageId)
    }
}
