/*
 * Builds the list item inside the referral-state card. The headline shows the state's specialty,
 * the leading slot comes from ReferralOrderScreenLambda10, and the trailing slot holds the button
 * that calls selectSpecialty with an empty string.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.ReferralOrderState

internal class ReferralStateListItemContent(
    private val referralState: State<ReferralOrderState>,
    private val viewModel: OrderViewModel
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        ListItem(
            headlineContent = { ReferralStateTitleText(referralState)() },
            leadingContent = ReferralOrderScreenLambda10,
            trailingContent = { ClearSpecialtyButton(viewModel)() },
        )
    }
}
