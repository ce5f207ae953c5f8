/*
 * Semantics block that announces a badge as "Response category:" followed by its label, set as the
 * receiving node's content description.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class CategoryBadgeDescription(
    private val label: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        it: SemanticsPropertyReceiver
    ) {
        it.contentDescription =
            "Response category: $label"
    }
}
