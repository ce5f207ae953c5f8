/*
 * Binds one message to the sign callback, turning it into the no-argument handler that a click
 * expects.
 */
package com.torsario.parsai.inbox.ui

import com.torsario.parsai.inbox.InboxMessage

internal class QuickReviewSignAction(
    private val onSign: (InboxMessage) -> Unit,
    private val currentResult: InboxMessage
) : () -> Unit {
    override fun invoke() {
        onSign(currentResult)
    }
}
