package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.inbox.InboxMessage

/** Restart block that recomposes [MessageBody] for the same message. */
internal class MessageBodyRestartLambda(private val message: InboxMessage) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Restarts always render the message captured at construction, not a newer one.
        MessageBody(message = message)
    }
}
