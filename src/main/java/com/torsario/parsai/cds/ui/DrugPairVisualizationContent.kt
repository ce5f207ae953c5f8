/*
 * Defers a DrugPairVisualization call for two drugs and a severity color into a composable lambda
 * for later invocation.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.torsario.parsai.cds.DrugInfo

internal fun DrugPairVisualizationContent(
    drug1: DrugInfo,
    drug2: DrugInfo,
    severityColor: Color,
): @Composable () -> Unit = {
    DrugPairVisualization(
        drug1 = drug1,
        drug2 = drug2,
        severityColor = severityColor,
    )
}
