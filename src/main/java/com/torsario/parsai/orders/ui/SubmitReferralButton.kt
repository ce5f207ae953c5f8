/*
 * Draws the full-width submit button inside a lazy list item, and clicking it calls the view
 * model's submitReferralOrder.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.ReferralOrderState

class SubmitReferralButton(
    private val viewModel: OrderViewModel,
    private val referralState: State<ReferralOrderState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // The button stays disabled until both fields have text. For example, specialty
            // "Cardiology" with an empty clinicalQuestion evaluates true && false, so it stays
            // off. Only emptiness is checked, so whitespace-only text counts as filled.
            Button(
                onClick = { viewModel.submitReferralOrder() },
                modifier = Modifier.fillMaxWidth(),
                enabled = referralState.value.specialty.isNotEmpty() &&
                    referralState.value.clinicalQuestion.isNotEmpty(),
                content = referralOrderScreenLambda20()
            )
        }
    }
}
