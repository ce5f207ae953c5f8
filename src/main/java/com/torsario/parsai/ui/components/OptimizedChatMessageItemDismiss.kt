/*
 * Dismiss handler that calls onDismissActions only while the message is selected. Otherwise it
 * does nothing.
 */
package com.torsario.parsai.ui.components

private class OptimizedChatMessageItemDismiss(
    private val isSelected: Boolean,
    private val onDismissActions: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (isSelected) onDismissActions()
    }
}
