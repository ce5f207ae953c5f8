/*
 * Fixes one recipient type into a no-argument click handler that passes it to onTypeSelect.
 */
package com.torsario.parsai.inbox.ui

class MessageTypeOptionClick(
    private val onTypeSelect: (MessageRecipientType) -> Unit,
    private val type: MessageRecipientType,
) : () -> Unit {
    override fun invoke() {
        onTypeSelect(type)
    }
}
