package com.torsario.parsai.inbox.ui

import com.torsario.parsai.inbox.InboxMessage

/**
 * Click handler for a message card.
 *
 * This shall forward a tap event to the provided callback with the bound message.
 */
internal class MessageClickAction(
    private val onMessageClick: (InboxMessage) -> Unit,
    private val message: InboxMessage,
) : () -> Unit {
    /**
     * Invoke the tap callback for a message item.
     *
     * This shall trigger onMessageClick with the bound message.
     */
    override fun invoke() {
        // The message is bound when the action is built, so a tap reports that instance even if
        // the list has since changed.
        onMessageClick(message)
    }
}
