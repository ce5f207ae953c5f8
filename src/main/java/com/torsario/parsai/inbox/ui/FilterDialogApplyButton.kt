/*
 * Renders an Apply text button that sends the current filter state to onApply when clicked.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torsario.parsai.inbox.InboxFilter

/** Extracted from [FilterDialog]. */
internal class FilterDialogApplyButton(private val onApply: (InboxFilter) -> Unit, private val filterState: MutableState<InboxFilter>) {
    @Composable
    operator fun invoke() {
        // The click lambda reads filterState.value at click time, so it delivers whatever was last
        // written to the state.
        TextButton(onClick = {
            onApply(filterState.value) }, content = { Text("Apply") })
    }
}
