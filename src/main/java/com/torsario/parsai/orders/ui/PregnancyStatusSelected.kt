/*
 * Callback for one pregnancy-status choice: the status is fixed at construction, and each call
 * sends just that status to the view model.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.PregnancyStatus

internal class PregnancyStatusSelected(
    private val viewModel: OrderViewModel,
    private val status: PregnancyStatus,
) : (() -> Unit) {
    override operator fun invoke() {
        viewModel.updateImagingOrderDetails(
            pregnancyStatus = status,
        )
    }
}
