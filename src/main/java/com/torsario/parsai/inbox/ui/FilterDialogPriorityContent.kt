/*
 * Renders a labelled row of filter chips, one per MessagePriority entry, all bound to one shared
 * MutableState<InboxFilter>. A chip shows as selected when its priority equals the state's
 * priority. Clicking a chip writes a new filter into the state, which recomposes every chip, so at
 * most one priority is selected at a time.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.inbox.InboxFilter
import com.torsario.parsai.inbox.copy
import com.torsario.parsai.inbox.MessagePriority

/** Extracted from [FilterDialog]. */
internal class FilterDialogPriorityContent(private val filterState: MutableState<InboxFilter>) {
    @Composable
    operator fun invoke() {
        // The same 8 dp spacing is used for the label's vertical padding and for the gap between
        // chips.
        val margin = 8.dp
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                "Priority",
                modifier = Modifier.padding(vertical = margin),
                style = MaterialTheme.typography.labelLarge
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(margin),
                verticalAlignment = Alignment.Top
            ) {
                // Chips appear in the enum's declaration order.
                MessagePriority.entries.forEach { priority ->
                    FilterChip(
                        selected = filterState.value.priority == priority,
                        onClick = {
                            filterState.value = filterState.value.copy(
                                priority = if (filterState.value.priority == priority) {
                                    // Clicking the chip that is already selected clears the
                                    // priority to null. Clicking any other chip switches the
                                    // selection to that priority.
                                    null
                                } else {
                                    priority
                                }
                            )
                        },
                        label = { Text(priority.displayName) }
                    )
                }
            }
        }
    }
}
