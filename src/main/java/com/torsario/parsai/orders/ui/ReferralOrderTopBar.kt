/*
 * Builds the referral order TopAppBar with a fixed title, a back icon wired to onBack, and a
 * submit action driven by the view model and the referral state.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.orders.OrderViewModel

internal class ReferralOrderTopBar(
    private val onBack: () -> Unit,
    private val viewModel: OrderViewModel,
    private val referralState: State<com.torsario.parsai.orders.ReferralOrderState>
) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = { Text("Referral Order") },
            navigationIcon = { ReferralOrderNavigationIcon(onBack).invoke() },
            actions = { ReferralOrderSubmitButton(viewModel, referralState).invoke(this) }
        )
    }
}
