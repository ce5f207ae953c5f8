/*
 * Fills a lazy row with one urgency chip per ReferralUrgency entry, in declaration order, handing
 * the shared state and view model to each chip.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.ReferralOrderState
import com.torsario.parsai.orders.ReferralUrgency

internal class ReferralUrgencyItems(
    private val referralState: State<ReferralOrderState>,
    private val viewModel: OrderViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope): Unit = scope.items(
        count = ReferralUrgency.entries.size,
        key = null,
        contentType = { index: Int ->
            ReferralUrgencyContentType(NullContentTypeLambda, ReferralUrgency.entries)(index)
        },
    ) { index: Int ->
        ReferralUrgencyChip(ReferralUrgency.entries, referralState, viewModel).invoke(this, index)
    }
}
