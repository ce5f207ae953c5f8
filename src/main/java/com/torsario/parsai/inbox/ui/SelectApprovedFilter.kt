package com.torsario.parsai.inbox.ui

/** Tapping the "Approved" tab selects [RefillFilterMode.APPROVED]. */
internal class SelectApprovedFilter(private val onFilterSelect: (RefillFilterMode) -> Unit) : () -> Unit {
    override operator fun invoke() {
        // Each tap re-sends APPROVED; no check against the current selection happens here.
        onFilterSelect(RefillFilterMode.APPROVED)
    }
}
