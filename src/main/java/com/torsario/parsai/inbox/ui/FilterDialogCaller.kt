/*
 * Composable wrapper that renders FilterDialog with the filter and callbacks it was constructed
 * with.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.inbox.InboxFilter

/** Extracted from [FilterDialog]. */
internal class FilterDialogCaller(
    private val currentFilter: InboxFilter,
    private val onDismiss: () -> Unit,
    private val onApply: (InboxFilter) -> Unit
) {
    @Composable
    operator fun invoke() {
        // currentFilter goes in as the filter argument, and both callbacks are forwarded as given.
        FilterDialog(
            filter = currentFilter,
            onDismiss = onDismiss,
            onApply = onApply
        )
    }
}
