/*
 * Returns a callback that starts a referral order, then navigates to the referral screen.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderViewModel

fun OrdersStartReferralOrder(
    viewModel: OrderViewModel,
    onNavigateToReferralOrder: () -> Unit,
): () -> Unit =
    {
        viewModel.startReferralOrder()
        onNavigateToReferralOrder()
    }
