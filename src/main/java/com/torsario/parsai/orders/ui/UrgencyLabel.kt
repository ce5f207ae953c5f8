/*
 * Renders the displayName of the given ReferralUrgency in a Text composable with default styling.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.torsario.parsai.orders.ReferralUrgency

internal class UrgencyLabel(
    private val urgency: ReferralUrgency
) {

    @Composable
    operator fun invoke() {
        Text(text = urgency.displayName)
    }
}
