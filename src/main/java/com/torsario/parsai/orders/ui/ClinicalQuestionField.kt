/*
 * Renders the clinical-question input as a controlled field: the text shown comes from the shared
 * referral state, and each edit goes to the view model, which must publish the new value back
 * before the field displays it.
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

internal class ClinicalQuestionField(
    private val referralState: State<ReferralOrderState>,
    private val viewModel: OrderViewModel,
) {
    @Composable operator fun invoke(scope: LazyItemScope) {
        // Shows 3 to 6 lines before scrolling, and flags an error only while the question is
        // empty; whitespace alone has nonzero length and clears the flag.
        OutlinedTextField(
            value = referralState.value.clinicalQuestion,
            modifier = Modifier.fillMaxWidth(),
            label = ReferralOrderScreenLambda14(),
            placeholder = ReferralOrderScreenLambda15(),
            isError = referralState.value.clinicalQuestion.length == 0,
            minLines = 3,
            maxLines = 6,
            onValueChange = ClinicalQuestionChanged(viewModel),
        )
    }
}
