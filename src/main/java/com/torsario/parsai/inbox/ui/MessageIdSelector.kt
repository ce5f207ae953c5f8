package com.torsario.parsai.inbox.ui

import com.torsario.parsai.inbox.InboxMessage

/**
 * Selector that provides a stable list key per message.
 *
 * This shall return the message ID for list item identification.
 */
internal object MessageIdSelector : (InboxMessage) -> String {
        /**
         * Resolve the stable key for a message.
         *
         * This shall return message.messageId as the key.
         */
        override fun invoke(message: InboxMessage): String = message.messageId
    }
