/*
 * Wires the three quick-order buttons so each one first tells the view model to start that order
 * type and then navigates to its screen.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torsario.parsai.orders.OrderViewModel

/**
 * The lambdas are created here but run only when QuickOrderActions invokes them.
 */
@Composable
fun LazyItemScope.OrdersScreenQuickActions(
    viewModel: OrderViewModel,
    onNavigateToLabOrder: () -> Unit,
    onNavigateToImagingOrder: () -> Unit,
    onNavigateToReferralOrder: () -> Unit,
) {
    // Quick action buttons
    QuickOrderActions(
        onNewLab =
            OrdersStartLabOrder(viewModel, onNavigateToLabOrder),
        onNewImaging =
            OrdersStartImagingOrder(viewModel, onNavigateToImagingOrder),
        onNewReferral =
            OrdersStartReferralOrder(viewModel, onNavigateToReferralOrder),
    )
}
