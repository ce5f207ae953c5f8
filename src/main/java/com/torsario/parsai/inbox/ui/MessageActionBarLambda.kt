package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.inbox.InboxMessage

/** Row of message actions; the sign button only shows while a required signature is missing. */
internal class MessageActionBarLambda(
    private val onReply: () -> Unit,
    private val onForward: () -> Unit,
    private val message: InboxMessage,
    private val onSign: () -> Unit,
    private val onRoute: () -> Unit,
    private val onComplete: () -> Unit,
    private val onDefer: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // Buttons appear in a fixed order: reply, forward, sign, route, complete, defer. Each
            // icon comes from a shared slot, ReplyActionContent and the like.
            IconButton(onClick = onReply, content = ReplyActionContent)
            IconButton(onClick = onForward, content = ForwardActionContent)
            // Both checks are needed. A message that is already signed, or needs no signature,
            // hides the button, and SpaceEvenly then respaces the remaining five.
            if (message.requiresSignature && message.signedById == null) {
                IconButton(onClick = onSign, content = SignActionContent)
            }
            IconButton(onClick = onRoute, content = RouteActionContent)
            IconButton(onClick = onComplete, content = CompleteActionContent)
            IconButton(onClick = onDefer, content = DeferActionContent)
        }
    }
}
