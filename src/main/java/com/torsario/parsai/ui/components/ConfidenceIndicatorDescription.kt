/*
 * Semantics block for the confidence indicator that sets a content description such as "High
 * confidence level: 90 percent" from the given level word and number.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class ConfidenceIndicatorDescription(
    private val confidenceLevel: String,
    private val confidence: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        it: SemanticsPropertyReceiver
    ) {
        it.contentDescription =
            "$confidenceLevel confidence level: $confidence percent"
    }
}
