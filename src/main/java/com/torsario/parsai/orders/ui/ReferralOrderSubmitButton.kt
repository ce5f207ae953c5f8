/*
 * Submit action for the referral top bar. It is a text button whose click runs
 * SubmitReferralOrderAction against the view model.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.orders.OrderViewModel

internal class ReferralOrderSubmitButton(
    private val viewModel: OrderViewModel,
    private val referralState: State<com.torsario.parsai.orders.ReferralOrderState>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        TextButton(
            onClick = SubmitReferralOrderAction(viewModel),
            enabled = referralState.value.specialty.isNotEmpty() &&
                referralState.value.clinicalQuestion.isNotEmpty(),
            content = SubmitOrderLabel
        )
    }
}
