/*
 * Holds a sources list and, when invoked, renders SourcesSection with it.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable

internal class SourcesSectionRestart(
    private val sources: List<String>
) {
    @Composable
    operator fun invoke() =
        SourcesSection(sources)
}
