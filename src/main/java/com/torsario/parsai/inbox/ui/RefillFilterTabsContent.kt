/*
 * Holds the selected mode, pending count and selection callback fixed at construction, so each
 * invocation inside a composition draws RefillFilterTabs with exactly those captured values.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable

/**
 * Composable content that renders [RefillFilterTabs] with the supplied filter state.
 */
internal class RefillFilterTabsContent(
    private val selectedFilter: RefillFilterMode,
    private val pendingCount: Int,
    private val onFilterSelect: (RefillFilterMode) -> Unit,
) {
    @Composable
    operator fun invoke() {
        RefillFilterTabs(
            selectedFilter = selectedFilter,
            pendingCount = pendingCount,
            onFilterSelect = onFilterSelect,
        )
    }
}
