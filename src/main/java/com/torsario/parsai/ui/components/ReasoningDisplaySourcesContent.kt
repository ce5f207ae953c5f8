/*
 * Content for an AnimatedVisibility scope that renders the held metadata's sources list through
 * SourcesSection while the block is shown.
 */
package com.torsario.parsai.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.torsario.parsai.data.ReasoningMetadata

internal class ReasoningDisplaySourcesContent(
    private val metadata: ReasoningMetadata
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        SourcesSection(
            metadata.sources
        )
    }
}
