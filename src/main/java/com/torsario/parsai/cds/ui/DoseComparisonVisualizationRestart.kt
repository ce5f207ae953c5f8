package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.cds.CDSResultBase
import com.torsario.parsai.cds.DoseRange

/**
 * Visual comparison of recommended vs ordered dose
 * Shows a bar chart with recommended range and ordered dose
 */
private class DoseComparisonVisualizationRestart(
    orderedDose: CDSResultBase,
    private val recommendedRange: DoseRange,
    private val isExceedsMax: Boolean
) {
    /**
     * Only the range and the flag are passed to DoseComparisonVisualization; orderedDose is
     * received but not forwarded.
     */
    @Composable
    operator fun invoke() {
        DoseComparisonVisualization(recommendedRange, isExceedsMax)
    }
}
