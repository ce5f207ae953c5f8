/*
 * Renders the relevant-history input as a controlled field: text comes from the shared referral
 * state and each edit is sent to the view model.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.ReferralOrderState

internal class RelevantHistoryField(
    private val referralState: State<ReferralOrderState>,
    private val viewModel: OrderViewModel,
) {
    @Composable operator fun invoke(scope: LazyItemScope) {
        // Sets no error state, so empty history is never flagged, unlike the clinical question; it
        // shows 2 to 4 lines before scrolling.
        OutlinedTextField(
            value = referralState.value.relevantHistory,
            modifier = Modifier.fillMaxWidth(),
            label = ReferralOrderScreenLambda16(),
            placeholder = ReferralOrderScreenLambda17(),
            minLines = 2,
            maxLines = 4,
            onValueChange = RelevantHistoryChanged(viewModel),
        )
    }
}
