/*
 * Semantics block that sets the receiving node's content description to a prebuilt reasoning
 * summary string, passed through unchanged.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class ReasoningChainSectionDescription(
    private val reasoningDescription: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = reasoningDescription
    }
}
