/*
 * Renders the specialty held in the referral state as bold text.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import com.torsario.parsai.orders.ReferralOrderState

internal class ReferralStateTitleText(
    private val referralState: State<ReferralOrderState>
) {

    @Composable
    operator fun invoke() {
        // Reading referralState.value during composition makes this text recompose whenever the
        // State holds a new ReferralOrderState.
        Text(
            text = referralState.value.specialty,
            fontWeight = FontWeight.Bold,
        )
    }
}
