/*
 * Renders the filtered lab tests as a column of list items, one per test, and each item toggles
 * its test in the order when tapped. Whether a test is selected is read from the shared labState
 * by matching test codes. The tap calls addLabTest or removeLabTest on the view model. The four
 * list item slots are filled by ItemHeadline, ItemSupporting, ItemLeading and ItemTrailing, and
 * ItemLeading also receives the selection flag and the view model.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.torsario.parsai.orders.LabOrderState
import com.torsario.parsai.orders.LabTest
import com.torsario.parsai.orders.OrderViewModel

/**
 * Lambda class for the card content in the lab tests list
 */
class CardContentLambdaImpl(private val filteredTests: List<LabTest>, private val labState: State<LabOrderState>, private val viewModel: OrderViewModel) {
    @Composable
    operator fun invoke(p1: ColumnScope) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // An empty list draws nothing, so last() below is never reached.
            filteredTests.forEach { test ->
                val isSelected = test.code in labState.value.selectedTests.map { it.code }
                // The tap handler acts on the isSelected value captured when this row was
                // composed, which is the state currently shown.
                val itemModifier = Modifier.clickable {
                    if (!isSelected) {
                        viewModel.addLabTest(test)
                    } else {
                        viewModel.removeLabTest(test)
                    }
                }
                ListItem(
                    headlineContent = { ItemHeadline(test)() },
                    supportingContent = { ItemSupporting(test)() },
                    leadingContent = { ItemLeading(isSelected, viewModel, test)() },
                    trailingContent = { ItemTrailing(test)() },
                    modifier = itemModifier
                )
                // A divider is drawn only between items: for tests A, B and C, dividers follow A
                // and B but not C.
                if (test != filteredTests.last()) {
                    HorizontalDivider()
                }
            }
        }
    }
}
