/*
 * Card that shows the selected patient, tinted with the theme's primary container color. Its
 * column content is supplied by ReferralPatientCardContent.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class ReferralPatientCard(
    private val referralState: State<com.torsario.parsai.orders.ReferralOrderState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Card(
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
            ),
            content = { ReferralPatientCardContent(referralState).invoke(this) }
        )
    }
}
