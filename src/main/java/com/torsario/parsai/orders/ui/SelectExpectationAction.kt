/*
 * Applies a chosen follow-up expectation to the referral order through the view model, then closes
 * the menu.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.orders.FollowUpExpectation
import com.torsario.parsai.orders.OrderViewModel

internal class SelectExpectationAction(
    private val viewModel: OrderViewModel,
    private val expectation: FollowUpExpectation,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateReferralOrderDetails(followUpExpectation = expectation)
        // Runs after the update, so the menu hides only once the new value has been sent.
        expanded.value = false
    }
}
