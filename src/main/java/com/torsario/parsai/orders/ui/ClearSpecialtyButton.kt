/*
 * Compose icon button whose click runs a ClearSpecialtyAction over the held view model, with its
 * icon content taken from ReferralOrderScreenLambda11.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.torsario.parsai.orders.OrderViewModel

internal class ClearSpecialtyButton(
    private val viewModel: OrderViewModel
) {

    @Composable
    operator fun invoke() {
        // A new action object is built on each recomposition, since the click handler is not
        // remembered.
        IconButton(
            onClick = ClearSpecialtyAction(viewModel),
            content = ReferralOrderScreenLambda11,
        )
    }
}
