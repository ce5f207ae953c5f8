/*
 * Forwards a Boolean toggle value to the view model as the interpreterNeeded referral detail,
 * passing only that argument.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderViewModel

internal class ReferralFlagOneCallback(private val viewModel: OrderViewModel) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        viewModel.updateReferralOrderDetails(interpreterNeeded = isChecked)
    }
}
