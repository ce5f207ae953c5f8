/*
 * Content for an AnimatedVisibility scope that renders the held metadata's reasoning chain through
 * ReasoningChainSection.
 */
package com.torsario.parsai.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.torsario.parsai.data.ReasoningMetadata

internal class ReasoningDisplayChainContent(
    private val metadata: ReasoningMetadata
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        ReasoningChainSection(
            metadata.reasoningChain
        )
    }
}
