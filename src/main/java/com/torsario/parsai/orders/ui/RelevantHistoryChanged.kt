/*
 * Forwards each text-field edit to the order view model as the new relevant history.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderViewModel

internal class RelevantHistoryChanged(
    private val viewModel: OrderViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updateReferralOrderDetails(relevantHistory = value)
    }
}
