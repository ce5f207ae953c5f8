/*
 * Sets the spoken description of a confidence chip from the level and the value, for example "Good
 * confidence: 72 percent" when given "Good" and 72.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class ConfidenceChipDescription(
    private val confidenceLevel: String,
    private val confidence: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        it: SemanticsPropertyReceiver
    ) {
        it.contentDescription =
            "$confidenceLevel confidence: $confidence percent"
    }
}
