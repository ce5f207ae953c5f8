/*
 * List-scope builder that adds exactly one item, which renders LetterPreviewItemContent for the
 * given referral state.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyListScope

internal class LetterPreviewLazyListContent(
    private val referralState: com.torsario.parsai.orders.ReferralOrderState
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { LetterPreviewItemContent(referralState) }
    }
}
