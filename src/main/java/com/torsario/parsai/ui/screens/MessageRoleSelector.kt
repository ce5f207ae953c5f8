/*
 * Stateless selector that returns a message's role, for use as an item's content type.
 */
package com.torsario.parsai.ui.screens

import com.torsario.parsai.data.ChatMessage

internal object MessageRoleSelector : (ChatMessage) -> Any? {
    override fun invoke(message: ChatMessage): Any? {
        return message.role
    }

}
