/*
 * Lets the user type freeform notes for a lab order. The field shows the instructions text from
 * LabOrderState and sends each edit straight to the view model's updateLabOrderDetails.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.torsario.parsai.orders.LabOrderState
import com.torsario.parsai.orders.OrderViewModel

/**
 * Provides freeform lab order instructions.
 */
class LabOrderNotesItem(
    private val labState: State<LabOrderState>,
    private val viewModel: OrderViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The field always shows what the state holds, so a keystroke appears only after labState
        // reflects the update. The field grows from 2 to 4 visible lines.
        OutlinedTextField(
            value = labState.value.instructions,
            onValueChange = {
                viewModel.updateLabOrderDetails(
                    instructions = it
                )
            },
            label = { Text("Notes") },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Special instructions or notes...") },
            maxLines = 4,
            minLines = 2
        )
    }
}
