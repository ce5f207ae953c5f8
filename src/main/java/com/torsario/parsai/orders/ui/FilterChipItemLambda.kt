/*
 * Draws one filter chip for the panel name at a given index. Tapping it calls addLabPanel with
 * that name through AddPanelActionImpl.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import com.torsario.parsai.orders.OrderViewModel

/**
 * Lambda class for the items content lambda in LazyRowContent
 */
class FilterChipItemLambdaImpl(private val items: List<String>, private val viewModel: OrderViewModel) {
    @Composable
    operator fun invoke(p1: LazyItemScope, index: Int) {
        val item = items[index]
        // selected is fixed at false, so the chip never shows as checked.
        FilterChip(
            selected = false,
            onClick = AddPanelActionImpl(viewModel, item),
            label = { PanelTextLambdaImpl(item)() },
            leadingIcon = LabOrderScreenLambda10
        )
    }
}
