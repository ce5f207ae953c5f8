package com.torsario.parsai.inbox.ui

/** Tapping the "All" tab selects [RefillFilterMode.ALL]. */
internal class SelectAllFilter(private val onFilterSelect: (RefillFilterMode) -> Unit) : () -> Unit {
    override operator fun invoke() {
        // Each tap re-sends ALL, with no comparison to the current filter.
        onFilterSelect(RefillFilterMode.ALL)
    }
}
