/*
 * Shows a heading and a horizontally scrolling row of chips, one for each laterality value. The
 * chip that matches the observed state is drawn as selected. Clicking a chip sends its value to
 * the view model, which then updates the state.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.ImagingOrderState
import com.torsario.parsai.orders.Laterality
import com.torsario.parsai.orders.OrderViewModel

@Composable
internal fun LazyItemScope.LateralityRow(
    imagingState: State<ImagingOrderState>,
    viewModel: OrderViewModel,
) {
    Text(
        text = "Laterality",
        style = MaterialTheme.typography.bodyMedium,
        fontWeight = FontWeight.Medium,
    )
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A chip is selected when its value equals the state's laterality, so at most one chip is
        // selected at a time, since enum entries are distinct.
        items(Laterality.entries) { laterality ->
            FilterChip(
                selected = imagingState.value.laterality == laterality,
                onClick = {
                    viewModel.updateImagingOrderDetails(laterality = laterality)
                },
                label = { Text(laterality.displayName) },
            )
        }
    }
}
