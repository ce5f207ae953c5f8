/*
 * Accessibility block for a small expand or collapse button. It announces the label with its state
 * and a hint, marks the node as a button, and exposes the state on its own as the state
 * description.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription

internal class SmallActionButtonDescription(
    private val label: String,
    private val isActive: Boolean
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        it: SemanticsPropertyReceiver
    ) {
        // For the label "Sources" while inactive, this reads "Sources section. Collapsed. Double
        // tap to expand."
        it.contentDescription =
            label + " section. " +
                if (isActive) "Expanded. Double tap to collapse." else "Collapsed. Double tap to expand."
        it.role = Role
            .Button
        it.stateDescription =
            if (isActive) "Expanded" else "Collapsed"
    }
}
