package com.torsario.parsai.inbox.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.torsario.parsai.inbox.InboxMessage

/** Label showing the display name of the message type. */
internal fun messageTypeLabel(message: InboxMessage): @Composable () -> Unit = {
    Text(
        text = message.messageType.displayName,
        style = MaterialTheme.typography.labelMedium
    )
}
