/*
 * Offers one menu entry per specimen type, in the declaration order of LabSpecimenType.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torsario.parsai.orders.LabSpecimenType
import com.torsario.parsai.orders.OrderViewModel

internal class LabOrderSpecimenMenu(
    private val viewModel: OrderViewModel,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Each click passes only specimenType to updateLabOrderDetails, then sets the shared flag
        // to false so the menu, which reads that flag, closes.
        LabSpecimenType.entries.forEach { type ->
            DropdownMenuItem(
                text = { Text(type.displayName) },
                onClick = { viewModel.updateLabOrderDetails(specimenType = type); expanded.value = false },
            )
        }
    }
}
