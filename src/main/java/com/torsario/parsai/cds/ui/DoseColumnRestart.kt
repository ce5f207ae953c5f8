/*
 * Holds the six arguments for DoseColumn and passes them unchanged each time it is invoked.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Dose Column Component
 * Re-invokes DoseColumn with the captured arguments
 */
internal class DoseColumnRestart(
    private val label: String,
    private val value: String,
    private val unit: String,
    private val color: Color,
    private val height: Dp,
    private val isHighlighted: Boolean

) {
    @Composable
    operator fun invoke() {
        // The arguments keep their order, matching DoseColumn's positional parameters.
        DoseColumn(label, value, unit, color, height, isHighlighted)
    }
}
