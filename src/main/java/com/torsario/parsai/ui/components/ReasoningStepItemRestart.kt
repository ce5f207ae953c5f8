/*
 * Holds one reasoning step and, when invoked as a composable, renders ReasoningStepItem for it.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import com.torsario.parsai.data.ReasoningStep

internal class ReasoningStepItemRestart(
    private val step: ReasoningStep
) {
    @Composable
    operator fun invoke() = ReasoningStepItem(step)
}
