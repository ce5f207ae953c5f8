/*
 * Renders one selected lab test as a row inside a column, with its name, its code and a delete
 * button that removes the test through the view model.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.torsario.parsai.orders.LabTest
import com.torsario.parsai.orders.OrderViewModel

@Composable
internal fun ColumnScope.TestListItem(test: LabTest, viewModel: OrderViewModel) {
    // The delete lambda captures this row's test, so a tap asks the view model to remove exactly
    // that test; the supporting line shows the code after a "CPT:" prefix.
    ListItem(headlineContent = { Text(test.name) },
        supportingContent = { Text("CPT: ${test.code}") },
        trailingContent = {
            IconButton(onClick = { viewModel.removeLabTest(test) }) {
                Icon(Icons.Default.Delete, contentDescription = "Remove")
            }
        }
    )
}
