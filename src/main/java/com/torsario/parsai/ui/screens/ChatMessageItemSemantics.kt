/*
 * Sets the accessibility semantics of a chat message item. It always sets a spoken description,
 * and it marks a live region only while the message is streaming.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion

/**
 * Semantics block for ChatMessageItem; streaming messages are announced as a polite live region.
 */
class ChatMessageItemSemantics(
    private val accessibilityDescription: String,
    private val isStreaming: Boolean
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = accessibilityDescription
        // A polite live region lets screen readers announce content changes without interrupting
        // speech already in progress.
        if (isStreaming) {
            receiver.liveRegion = androidx.compose.ui.semantics.LiveRegionMode.Polite
        }
    }
}
