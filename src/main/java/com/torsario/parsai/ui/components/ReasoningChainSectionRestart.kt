/*
 * Holds a list of reasoning steps and, when invoked as a composable, renders ReasoningChainSection
 * for them.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import com.torsario.parsai.data.ReasoningStep

internal class ReasoningChainSectionRestart(
    private val steps: List<ReasoningStep>
) {
    @Composable
    operator fun invoke() =
        ReasoningChainSection(steps)
}
