/*
 * Forwards each invocation to viewModel.submitReferralOrder so it can serve as a no-argument
 * handler.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderViewModel

class SubmitReferralAction(
    private val viewModel: OrderViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.submitReferralOrder()
    }
}
