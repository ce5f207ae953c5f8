/*
 * Renders the lab order submit button. It stays disabled until LabOrderState has at least one
 * selected test, and a tap calls the view model's submitLabOrder.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.LabOrderState
import com.torsario.parsai.orders.OrderViewModel

/**
 * Enables lab order submission once at least one test is selected.
 */
class LabOrderSubmitItem(
    private val viewModel: OrderViewModel,
    private val labState: State<LabOrderState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // enabled is recomputed from selectedTests on every recomposition, so clearing all tests
        // disables the button again; the collection date and the diagnoses do not gate it here.
        Button(
            onClick = {
                viewModel.submitLabOrder()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = labState.value.selectedTests.isNotEmpty()
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is decorative, with a null contentDescription, and the label text
                // carries the meaning.
                Icon(imageVector = Icons.Default.Send, contentDescription = null)
                Spacer(modifier = Modifier.width(8.dp))
                Text("Submit Lab Order")
            }
        }
    }
}
