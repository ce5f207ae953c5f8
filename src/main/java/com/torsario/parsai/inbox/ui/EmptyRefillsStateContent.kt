package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable

/**
 * Composable content that renders [EmptyRefillsState] for the current [filterMode].
 */
internal class EmptyRefillsStateContent(
    private val filterMode: RefillFilterMode,
) {
    @Composable
    operator fun invoke() {
        // The filter mode is fixed at construction, so a new instance is needed when it changes.
        EmptyRefillsState(filterMode = filterMode)
    }
}
