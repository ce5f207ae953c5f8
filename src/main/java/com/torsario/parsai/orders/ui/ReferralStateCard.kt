/*
 * Wraps the referral-state list item in a Material 3 card tinted with the theme's primaryContainer
 * colour, for use as a lazy-list item. The same State and view model are handed down to
 * ReferralStateListItemContent, which reads the state and wires the trailing button.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.ReferralOrderState

internal class ReferralStateCard(
    private val referralState: State<ReferralOrderState>,
    private val viewModel: OrderViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Card(
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
            )
        ) {
            // Here this is the card's ColumnScope, passed on as the content's scope argument.
            ReferralStateListItemContent(referralState, viewModel).invoke(this)
        }
    }
}
