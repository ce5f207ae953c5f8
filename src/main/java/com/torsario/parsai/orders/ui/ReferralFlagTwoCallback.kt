/*
 * Forwards a Boolean toggle value to the view model as the transportationNeeded referral detail,
 * passing only that one argument.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderViewModel

internal class ReferralFlagTwoCallback(private val viewModel: OrderViewModel) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        viewModel.updateReferralOrderDetails(transportationNeeded = isChecked)
    }
}
