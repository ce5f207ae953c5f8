/*
 * Adapts the read-receipt toggle to a Boolean change handler, ignoring the new checked value it
 * receives.
 */
package com.torsario.parsai.pmail.ui

internal class ToggleReadReceiptValueAction(
    private val onToggleReadReceipt: () -> Unit
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        onToggleReadReceipt.invoke()
    }
}
