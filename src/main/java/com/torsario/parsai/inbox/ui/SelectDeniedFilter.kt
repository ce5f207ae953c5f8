package com.torsario.parsai.inbox.ui

/** Tapping the "Denied" tab selects [RefillFilterMode.DENIED]. */
internal class SelectDeniedFilter(private val onFilterSelect: (RefillFilterMode) -> Unit) : () -> Unit {
    override operator fun invoke() {
        // Each tap re-sends DENIED; no check against the current selection happens here.
        onFilterSelect(RefillFilterMode.DENIED)
    }
}
