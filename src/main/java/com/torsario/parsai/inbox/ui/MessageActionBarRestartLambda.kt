package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
) : (Composer?, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        // Named arguments matter here because this constructor lists onComplete before onRoute,
        // unlike MessageActionBarLambda; positional passing could swap those two actions.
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
