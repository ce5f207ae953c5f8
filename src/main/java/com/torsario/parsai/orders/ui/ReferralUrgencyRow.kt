/*
 * Lays the urgency chips out horizontally with 8 dp between them, as a single item inside an outer
 * lazy list.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.ReferralOrderState

internal class ReferralUrgencyRow(
    private val referralState: State<ReferralOrderState>,
    private val viewModel: OrderViewModel,
) {
    @Composable operator fun invoke(scope: LazyItemScope) {
        // The nested LazyRow scrolls sideways on its own axis when the chips overflow the width.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = ReferralUrgencyItems(referralState, viewModel),
        )
    }
}
