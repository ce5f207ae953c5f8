/*
 * Zero-argument callback that passes the shared filter state's current value to onApply.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.inbox.InboxFilter

/** Extracted from [FilterDialog]. */
internal class FilterDialogApplyAction(private val onApply: (InboxFilter) -> Unit, private val filterState: MutableState<InboxFilter>) : Function0<Unit> {
    override operator fun invoke() {
        // The value is read when called, so edits made after construction are the ones applied.
        onApply(filterState.value)
    }
}
