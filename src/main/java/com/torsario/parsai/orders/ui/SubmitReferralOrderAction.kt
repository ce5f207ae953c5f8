/*
 * Click callback that asks the view model to submit the referral order.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderViewModel

internal class SubmitReferralOrderAction(
    private val viewModel: OrderViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.submitReferralOrder()
    }
}
