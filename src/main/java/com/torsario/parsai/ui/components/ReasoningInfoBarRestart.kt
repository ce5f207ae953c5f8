/*
 * Captures the metadata, both toggle callbacks and both visibility flags, and when invoked passes
 * them unchanged to ReasoningInfoBar; the flags are plain Boolean snapshots taken at construction.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import com.torsario.parsai.data.ReasoningMetadata

internal class ReasoningInfoBarRestart(
    private val metadata: ReasoningMetadata,
    private val onToggleReasoning: () -> Unit,
    private val onToggleSources: () -> Unit,
    private val showReasoning: Boolean,
    private val showSources: Boolean
) {
    @Composable
    operator fun invoke() = ReasoningInfoBar(
        metadata,
        onToggleReasoning,
        onToggleSources,
        showReasoning,
        showSources
    )
}
