/*
 * Renders the referral letter preview in a LazyColumn and hands item registration to
 * LetterPreviewLazyListContent, using the same state.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

internal class LetterPreviewLazyColumn(
    private val referralState: com.torsario.parsai.orders.ReferralOrderState
) {
    @Composable
    operator fun invoke() {
        LazyColumn {
            LetterPreviewLazyListContent(referralState).invoke(this)
        }
    }
}
