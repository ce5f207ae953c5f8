package com.torsario.parsai.orders.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.auth.AuthUserInfo
import com.torsario.parsai.auth.AuthViewModel
import com.torsario.parsai.orders.OrderViewModel

/**
 * The orders part for one patient: the orders screen and the order-entry screens it opens, all on
 * one view model. The signed-in user is the ordering provider.
 */
@Composable
fun OrdersFlow(
    patientId: String,
    patientName: String,
    onBack: () -> Unit,
    viewModel: OrderViewModel = hiltViewModel(),
    provider: AuthUserInfo? = hiltViewModel<AuthViewModel>().getCurrentUser(),
) {
    // Screen keys are plain strings, and "orders" is the start screen. Any key not matched below
    // also falls through to the orders screen.
    var screen by remember { mutableStateOf("orders") }
    val toOrders = { screen = "orders" }
    // Back from any other screen returns to orders. Only on the orders screen does it leave the
    // flow through onBack.
    BackHandler { if (screen == "orders") onBack() else toOrders() }
    // A set applied on any screen opens its lab order once: the set is cleared as the lab screen opens.
    val appliedSet = viewModel.uiState.collectAsState().value.appliedOrderSet
    LaunchedEffect(appliedSet) { if (appliedSet != null) { viewModel.clearAppliedOrderSet(); screen = "lab" } }
    // Entry screens get toOrders for both back and submit, so finishing an order also returns to
    // orders. The provider name is first and last name joined by a space, skipping whichever is
    // null. With neither, it falls back to the username. With no signed-in user, both the id and
    // the name are empty.
    when (screen) {
        "lab" -> LabOrderScreen(viewModel, toOrders, toOrders)
        "imaging" -> ImagingOrderScreen(viewModel, toOrders, toOrders)
        "referral" -> ReferralOrderScreen(viewModel, toOrders, toOrders)
        "sign" -> SignOrdersScreen(viewModel, toOrders)
        "sets" -> OrderSetScreen(viewModel, toOrders) { screen = "lab" }
        "history" -> OrderHistoryScreen(viewModel, toOrders)
        else -> OrdersScreen(
            patientId, patientName, provider?.id.orEmpty(),
            listOfNotNull(provider?.firstName, provider?.lastName).joinToString(" ").ifEmpty { provider?.username.orEmpty() },
            viewModel,
            onNavigateToLabOrder = { screen = "lab" },
            onNavigateToImagingOrder = { screen = "imaging" },
            onNavigateToReferralOrder = { screen = "referral" },
            onNavigateToOrderSets = { screen = "sets" },
            onNavigateToSignOrders = { screen = "sign" },
            onNavigateToOrderHistory = { screen = "history" },
        )
    }
}
