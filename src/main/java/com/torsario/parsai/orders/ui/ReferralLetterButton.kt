/*
 * Draws a full-width outlined button inside a lazy list item. Clicking it sets a shared flag to
 * true so the caller can open the referral letter dialog, and the button is enabled only once a
 * clinical question has text.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.torsario.parsai.orders.ReferralOrderState

class ReferralLetterButton(
    private val showReferralLetterDialog: MutableState<Boolean>,
    private val referralState: State<ReferralOrderState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Reading referralState.value during composition subscribes to it, so the button
            // re-enables as soon as clinicalQuestion becomes non-empty.
            OutlinedButton(
                onClick = { showReferralLetterDialog.value = true },
                modifier = Modifier.fillMaxWidth(),
                enabled = referralState.value.clinicalQuestion.isNotEmpty(),
                content = referralOrderScreenLambda19()
            )
        }
    }
}
