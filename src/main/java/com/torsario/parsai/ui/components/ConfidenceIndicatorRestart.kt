/*
 * Holds a confidence value and an indicator string and, when invoked, calls ConfidenceIndicator
 * with the indicator first and then the confidence.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable

internal class ConfidenceIndicatorRestart(
    private val confidence: Int,
    private val indicator: String
) {
    @Composable
    operator fun invoke() =
        ConfidenceIndicator(indicator, confidence)
}
