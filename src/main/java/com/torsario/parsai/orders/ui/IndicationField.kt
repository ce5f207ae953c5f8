/*
 * Renders an editable multi-line field bound to the imaging order's indication; each keystroke
 * goes to the view model, and the field shows whatever the observed state then holds.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.torsario.parsai.orders.ImagingOrderState
import com.torsario.parsai.orders.OrderViewModel

@Composable
internal fun LazyItemScope.IndicationField(
    imagingState: State<ImagingOrderState>,
    viewModel: OrderViewModel,
) {
    // Shown as an error while the indication is empty, matching the required marker in the label;
    // it grows from two to four visible lines.
    OutlinedTextField(
        value = imagingState.value.indication,
        onValueChange = { viewModel.updateImagingOrderDetails(indication = it) },
        label = { Text("Clinical indication *") },
        placeholder = { Text("Why is this imaging being ordered?") },
        modifier = Modifier.fillMaxWidth(),
        minLines = 2,
        maxLines = 4,
        isError = imagingState.value.indication.isEmpty(),
    )
}
