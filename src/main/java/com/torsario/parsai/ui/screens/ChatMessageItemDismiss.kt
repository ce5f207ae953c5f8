package com.torsario.parsai.ui.screens

/**
 * Dismiss callback for ChatMessageItem; only dismisses the actions while the message is selected.
 */
class ChatMessageItemDismiss(
    private val isSelected: Boolean,
    private val onDismissActions: () -> Unit
) : () -> Unit {
    /**
     * When the message is not selected this does nothing, so a dismiss gesture on an unselected
     * item never hides another item's actions.
     */
    override fun invoke() {
        if (isSelected) onDismissActions()
    }
}
