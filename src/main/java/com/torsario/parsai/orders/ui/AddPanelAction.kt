package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderViewModel

/**
 * Lambda class for FilterChip onClick in LazyRowContent
 */
class AddPanelActionImpl(val viewModel: OrderViewModel, val panel: String) : () -> Unit {
    override operator fun invoke() {
        // Tapping a chip always adds the panel; the chip never removes it.
        viewModel.addLabPanel(panel)
    }
}
