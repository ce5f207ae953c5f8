/*
 * Shows an action bar only while at least one order ID is selected, working entirely through two
 * pieces of state owned by the caller. The clear button empties the selection set, and the bar
 * then removes itself on the next recomposition. The sign button calls the view model and raises
 * the shared dialog flag; the dialog itself is shown by whatever composable reads that flag.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.OrderViewModel

/**
 * Both MutableState fields belong to the caller and are written here, so the caller must read them
 * for the buttons to have any visible effect.
 */
internal class SignOrdersSelectionBar(
    private val selectedOrders: MutableState<Set<String>>,
    private val showBatchSignDialog: MutableState<Boolean>,
    private val viewModel: OrderViewModel,
) {
    @Composable
    operator fun invoke() {
        // With an empty set nothing is composed, so no empty bar takes up space; selecting three
        // IDs shows the bar labelled "Sign 3 Orders".
        if (selectedOrders.value.isNotEmpty()) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shadowElevation = 8.dp
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Both buttons use weight 1f, so they split the row's width equally after the
                    // 8dp gap. Emptying the set makes the check above false, which hides the bar.
                    OutlinedButton(onClick = { selectedOrders.value = emptySet() }, modifier = Modifier.weight(1f),
                        content = { ClearSelectionLabel.invoke(this) }
                    )
                    // This clears an old signature error and raises the dialog flag; the actual signing
                    // of the selected orders happens wherever that flag is observed.
                    Button(onClick = { viewModel.clearSuccessFlags(); showBatchSignDialog.value = true }, modifier = Modifier.weight(1f),
                        content = {
                            Icon(Icons.Default.Edit, contentDescription = null)
                            Spacer(modifier = Modifier.width(8.dp))
                            Text("Sign ${selectedOrders.value.size} Orders")
                        }
                    )
                }
            }
        }
    }
}
