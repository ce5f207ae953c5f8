/*
 * Top-bar navigation button that calls onBack when clicked and draws ReferralOrderScreenBackIcon
 * as its content.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class ReferralOrderNavigationIcon(
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onBack,
            content = ReferralOrderScreenBackIcon
        )
    }
}
