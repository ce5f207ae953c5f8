/*
 * Forwards a click to the read-receipt toggle callback unchanged.
 */
package com.torsario.parsai.pmail.ui

internal class ToggleReadReceiptAction(
    private val onToggleReadReceipt: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onToggleReadReceipt.invoke()
    }
}
