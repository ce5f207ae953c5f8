/*
 * Draws the chip for the urgency at one position in the row, reading the current selection from
 * shared referral state and sending clicks to the view model.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.ReferralOrderState
import com.torsario.parsai.orders.ReferralUrgency

/**
 * One FilterChip per [ReferralUrgency] value.
 * EMERGENT = red tint, ASAP = orange tint, URGENT = yellow tint when selected.
 */
internal class ReferralUrgencyChip(
    private val items: List<ReferralUrgency>,
    private val referralState: State<ReferralOrderState>,
    private val viewModel: OrderViewModel,
) {
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) {
        val urgency = items[index]
        // Selection is derived from the state, not stored in the chip, so at most one chip in the
        // row is selected for any state value.
        val selected = referralState.value.urgency == urgency
        val chipColor = when (urgency) {
            ReferralUrgency.EMERGENT -> androidx.compose.ui.graphics.Color(0xFFFFCDD2)
            ReferralUrgency.ASAP -> androidx.compose.ui.graphics.Color(0xFFFFE0B2)
            ReferralUrgency.URGENT -> androidx.compose.ui.graphics.Color(0xFFFFF9C4)
            else -> MaterialTheme.colorScheme.primaryContainer
        }
        // Only the selected container colour is overridden, so unselected chips keep the
        // FilterChip defaults.
        FilterChip(
            selected = selected,
            onClick = UrgencyAction(viewModel, urgency),
            label = { UrgencyLabel(urgency)() },
            colors = FilterChipDefaults.filterChipColors(selectedContainerColor = chipColor),
        )
    }
}
