/*
 * Function object bound to one view model and one ReferralProvider; invoking it passes that
 * provider to selectReferralProvider.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.ReferralProvider

internal class SelectProviderAction(
    private val viewModel: OrderViewModel,
    private val provider: ReferralProvider
) : () -> Unit {

    override fun invoke() {
        viewModel.selectReferralProvider(provider)
    }
}
