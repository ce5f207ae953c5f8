/*
 * Semantics block that sets the receiving node's content description to a prebuilt sources summary
 * string, unchanged.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class SourcesSectionDescription(
    private val sourcesDescription: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = sourcesDescription
    }
}
