/*
 * Function object that, when invoked, calls updateReferralOrderDetails and passes only its fixed
 * urgency, as a named argument.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.ReferralUrgency

internal class UrgencyAction(
    private val viewModel: OrderViewModel,
    private val urgency: ReferralUrgency
) : () -> Unit {

    override fun invoke() {
        viewModel.updateReferralOrderDetails(urgency = urgency)
    }
}
