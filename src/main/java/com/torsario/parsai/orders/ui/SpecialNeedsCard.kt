/*
 * Wraps the special needs controls in a card inside a lazy list item. The same referral state and
 * view model are passed on to SpecialNeedsColumnContent, which draws its rows in the column scope
 * that the card's content lambda provides.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.ReferralOrderState

class SpecialNeedsCard(
    private val referralState: State<ReferralOrderState>,
    private val viewModel: OrderViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            Card {
                SpecialNeedsColumnContent(referralState, viewModel).invoke(this)
            }
        }
    }
}
