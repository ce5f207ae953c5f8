/*
 * Lays out a full-width bar whose state comes only from constructor arguments: a selection count
 * shown as text and three callbacks wired to buttons. An instance can be passed wherever a
 * composable lambda is expected because it implements that function type. It keeps no state of its
 * own, so every click goes straight back to the caller, which must build a new instance to show a
 * changed count.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of the batch-select bar: clear button and selection count on the left,
 * select-all and batch-sign actions on the right.
 */
internal class BatchSelectBarContent(
    private val onClearSelection: () -> Unit,
    private val selectedCount: Int,
    private val onSelectAll: () -> Unit,
    private val onBatchSign: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // SpaceBetween pushes the two inner rows to opposite edges, leaving the clear-and-count
        // group at the start and the action group at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = onClearSelection,
                    content = ClearSelectionIcon
                )
                // The count is interpolated as is, so zero reads "0 selected" and one reads "1
                // selected", with no singular form.
                Text("$selectedCount selected", style = MaterialTheme.typography.titleSmall)
            }

            // This row aligns to Top, while the left group uses CenterVertically, so buttons of
            // different heights line up by their top edges.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(
                    onClick = onSelectAll,
                    content = { Text("Select All") }
                )
                Button(
                    onClick = onBatchSign,
                    content = { Text("Sign Selected") }
                )
            }
        }
    }
}
