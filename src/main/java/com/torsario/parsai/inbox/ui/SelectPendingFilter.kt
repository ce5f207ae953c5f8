package com.torsario.parsai.inbox.ui

/** Tapping the "Pending" tab selects [RefillFilterMode.PENDING]. */
internal class SelectPendingFilter(private val onFilterSelect: (RefillFilterMode) -> Unit) : () -> Unit {
    override operator fun invoke() {
        // The callback receives a fixed mode, so repeated taps re-send PENDING each time.
        onFilterSelect(RefillFilterMode.PENDING)
    }
}
