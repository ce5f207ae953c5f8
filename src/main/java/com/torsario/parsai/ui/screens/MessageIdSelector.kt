/*
 * Stateless selector that returns a message's id for use as a per-item key.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.data.ChatMessage

internal object MessageIdSelector : (ChatMessage) -> Any {
    override fun invoke(message: ChatMessage): Any {
        return message.id
    }
}
