/*
 * Lists uiState.orderHistory as cards, with co-sign and cancel actions on each order. The dialogs
 * are driven by two remembered fields, each holding the targeted order, and null means the dialog
 * is closed. Co-signing goes through the view model. The dialog's progress and error come from
 * signatureState, and an effect closes it when signatureSuccess turns true. Cancelling passes the
 * chosen reason to the view model and closes its dialog at once.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.ui.ReasonDialog
import com.torsario.parsai.orders.OrderHistoryItem
import com.torsario.parsai.orders.OrderStatus
import com.torsario.parsai.orders.OrderViewModel

/**
 * The patient's orders with their status, as OrdersScreen's history action opens them: a signed
 * order can be co-signed with a password, and an order not yet cancelled can be cancelled with a
 * reason.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderHistoryScreen(viewModel: OrderViewModel, onNavigateBack: () -> Unit) {
    // Delegated reads, so every change in either flow recomposes the screen with the new values.
    val uiState by viewModel.uiState.collectAsState()
    val signatureState by viewModel.signatureState.collectAsState()
    // Only the order picked for each action is held here, and null means that dialog is closed.
    // Both fields survive recomposition but not leaving the screen.
    var coSignOrder by remember { mutableStateOf<OrderHistoryItem?>(null) }
    var cancelOrder by remember { mutableStateOf<OrderHistoryItem?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Order History") },
                navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.Default.ArrowBack, contentDescription = "Back") } }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Signature error and success lines go at the head of the list, above the orders; the
            // same error also appears inside the co-sign dialog.
            signatureState.signatureError?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            if (signatureState.signatureSuccess) item { Text("Signature recorded") }
            // Rows are keyed by orderId so they keep their identity when the list changes.
            // LazyColumn requires unique keys, so two history items with the same id would fail
            // here.
            items(uiState.orderHistory, key = { it.orderId }) { order ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Text(order.summary, fontWeight = FontWeight.Bold)
                        // orderType is shown through its string form, while priority and status
                        // use their display names.
                        Text("${order.orderType} · ${order.priority.displayName} · ${order.providerName}")
                        Text(order.status.displayName, color = Color(order.status.color))
                        Row {
                            if (order.status == OrderStatus.SIGNED) {
                                // clearSuccessFlags() runs before the dialog opens. The effect
                                // below closes the dialog only when signatureSuccess changes to
                                // true, so a flag still true from an earlier signature would not
                                // close a new dialog.
                                TextButton(onClick = { viewModel.clearSuccessFlags(); coSignOrder = order }) { CoSignLabel.invoke() }
                            }
                            // Every status other than CANCELLED offers cancellation, SIGNED
                            // included.
                            if (order.status != OrderStatus.CANCELLED) {
                                TextButton(onClick = { cancelOrder = order }) { Text("Cancel Order") }
                            }
                        }
                    }
                }
            }
        }
    }

    // Biometric signing is switched off here, with an empty callback. Dismissing only clears the
    // local field; any co-sign already sent to the view model is left running.
    coSignOrder?.let { order ->
        SignOrderDialog(
            orderId = order.orderId,
            orderDescription = order.summary,
            onSign = { password -> viewModel.coSignOrder(order.orderId, order.orderType, password) },
            onBiometricSign = {},
            isBiometricAvailable = false,
            isSigning = signatureState.isSigningInProgress,
            onDismiss = { coSignOrder = null },
            error = signatureState.signatureError
        )
    }
    // The co-sign dialog stays open until the signature is recorded.
    LaunchedEffect(signatureState.signatureSuccess) { if (signatureState.signatureSuccess) coSignOrder = null }
    // The dialog closes as soon as cancelOrder is called, without waiting for a result. Any
    // failure has to come back through the view model's state.
    cancelOrder?.let { order ->
        ReasonDialog(
            title = "Cancel Order",
            reasons = listOf("Entered in error", "Duplicate order", "No longer indicated", "Patient declined", "Other"),
            onConfirm = { reason ->
                viewModel.cancelOrder(order.orderId, order.orderType, reason)
                cancelOrder = null
            },
            onDismiss = { cancelOrder = null }
        )
    }
}
