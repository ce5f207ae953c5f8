/*
 * Holds the reasoning metadata and a modifier and, when invoked as a composable, calls
 * ReasoningDisplay with both in that order.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsario.parsai.data.ReasoningMetadata

internal class ReasoningDisplayRestart(
    private val metadata: ReasoningMetadata,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() = ReasoningDisplay(
        metadata,
        modifier
    )
}
