/*
 * Builds the accessibility description and state of the thinking display from the expanded flag.
 * Spoken text and state are recomputed from the flag's current value each time the block runs.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

internal class OptimizedThinkingDisplaySemantics(
    private val thinking: String,
    private val expanded: MutableState<Boolean>,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = with(receiver) {
        // When expanded, the full thinking text is read inside the description. When collapsed,
        // the text is left out and only a hint to expand is given.
        contentDescription = if (expanded.value) {
            "PARS thinking process: $thinking. Double tap to collapse"
        } else {
            "PARS is thinking. Double tap to expand and see the reasoning process"
        }
        stateDescription = if (expanded.value) "Expanded" else "Collapsed"
    }
}
