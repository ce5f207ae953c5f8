/*
 * Shows the common lab panels grid as one lazy-list item; picking a panel starts a lab order, adds
 * that panel, then navigates onward.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torsario.parsai.orders.OrderViewModel

internal class LabPanelsItem(private val viewModel: OrderViewModel, private val onNavigateToLabOrder: () -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        CommonLabPanelsGrid { panel ->
            viewModel.startLabOrder()
            viewModel.addLabPanel(panel)
            onNavigateToLabOrder()
        }
    }
}
