/*
 * Composable wrapper that shows the referral letter preview dialog for a fixed referral state and
 * passes the dismiss callback through unchanged.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.Composable

internal class LetterPreviewDialogRecompose(
    private val referralState: com.torsario.parsai.orders.ReferralOrderState,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        com.torsario.parsai.orders.ui.ReferralOrderComposables.referralLetterPreviewDialog(
            state = referralState,
            onDismiss = onDismiss
        )
    }
}
