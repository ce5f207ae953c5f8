package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.inbox.InboxMessage

/** Restart block that recomposes [AttachmentsSection] for the same message. */
internal class AttachmentsSectionLambda(private val message: InboxMessage) : @Composable () -> Unit {
    /**
     * The composer and changed flags are ignored; every restart calls AttachmentsSection again
     * with the message captured at construction.
     */
    @Composable
    override fun invoke() {
        AttachmentsSection(message = message)
    }
}
