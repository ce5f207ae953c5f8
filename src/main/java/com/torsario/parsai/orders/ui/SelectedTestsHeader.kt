/*
 * Draws a full-width header row for a lazy list, with a bold title counting the selected tests on
 * the left and a Clear All button pushed to the right edge by the space-between arrangement.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.torsario.parsai.orders.LabOrderState
import com.torsario.parsai.orders.OrderViewModel

@Composable
internal fun LazyItemScope.SelectedTestsHeader(
    labState: State<LabOrderState>,
    viewModel: OrderViewModel
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reading labState.value here makes the row recompose when the lab order state changes, so
        // the count stays current; three selected tests show "Selected Tests (3)".
        Text(
            "Selected Tests (${labState.value.selectedTests.size})",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
        // The click handler is an object built from the same state and view model, and it is
        // created anew on every recomposition.
        TextButton(onClick = ClearLabTestsActionImpl(labState, viewModel)) {
            Text("Clear All")
        }
    }
}
