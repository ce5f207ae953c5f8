/*
 * Holds the message and the six action callbacks so that invoking it composes MessageActionBar
 * again with exactly those values.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.inbox.InboxMessage

/** Restart block that recomposes [MessageActionBar] with the same arguments. */
internal class MessageActionBarRestartLambda(
    private val message: InboxMessage,
    private val onReply: () -> Unit,
    private val onForward: () -> Unit,
    private val onSign: () -> Unit,
    private val onComplete: () -> Unit,
    private val onRoute: () -> Unit,
    private val onDefer: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Named arguments keep each callback bound to its own parameter, even though the
        // constructor lists onComplete before onRoute.
        MessageActionBar(
            message = message,
            onReply = onReply,
            onForward = onForward,
            onSign = onSign,
            onComplete = onComplete,
            onRoute = onRoute,
            onDefer = onDefer,
        )
    }
}
