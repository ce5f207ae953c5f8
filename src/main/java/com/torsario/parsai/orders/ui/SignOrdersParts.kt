/*
 * Supplies the pieces of the order-signing flow: labels, a lazy list of selectable pending-order
 * cards and two signature dialogs. Selection is a Set of order ids owned by the caller. The list
 * only works out the next set and reports it through onSelectionChange. The dialogs keep the typed
 * password in remembered state, and SignOrderDialog hands it to onSign when Sign Order is pressed.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.OrderPriority
import com.torsario.parsai.orders.OrderType
import com.torsario.parsai.orders.PendingOrder

// The parts of SignOrdersScreen: the STAT alert, the filter and selection labels, the order list
// and the password/biometric dialog for one order.

@Composable
fun StatOrdersAlertContent(statOrders: List<PendingOrder>) {
    Column(Modifier.padding(12.dp)) {
        Text("${statOrders.size} STAT order(s) awaiting signature", color = Color(0xFFD32F2F))
        statOrders.forEach { Text(it.description) }
    }
}

/**
 * A null filter means no filter and reads "All priorities"; the type label below shows the enum
 * name as it stands.
 */
@Composable
fun PriorityFilterLabel(filterPriority: OrderPriority?) = Text(filterPriority?.displayName ?: "All priorities")

@Composable
fun TypeFilterLabel(filterType: OrderType?) = Text(filterType?.name ?: "All types")

/**
 * Compares counts only: 3 filtered orders and 3 selected ids read Deselect All, and any other pair
 * of counts reads Select All.
 */
@Composable
fun SelectAllLabel(filteredOrders: List<PendingOrder>, selectedOrders: Set<String>) =
    Text(if (selectedOrders.size == filteredOrders.size) "Deselect All" else "Select All")

/** One card per order: tapping toggles its selection, Sign opens the dialog for it alone. */
fun LazyListScope.pendingOrderItems(
    orders: List<PendingOrder>,
    selectedOrders: Set<String>,
    onSelectionChange: (Set<String>) -> Unit,
    onSign: () -> Unit,
) {
    // Keyed by orderId so each card keeps its identity when the list is filtered or reordered. Ids
    // must be unique, because LazyColumn rejects a repeated key.
    items(orders, key = { it.orderId }) { order ->
        val toggle = { onSelectionChange(if (order.orderId in selectedOrders) selectedOrders - order.orderId else selectedOrders + order.orderId) }
        // The card tap and the checkbox run the same toggle, which removes an id already in the
        // set and adds it otherwise. With {a}, tapping b gives {a, b} and tapping a gives {}.
        Card(Modifier.fillMaxWidth().clickable(onClick = toggle)) {
            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = order.orderId in selectedOrders, onCheckedChange = { toggle() })
                Column(Modifier.weight(1f)) {
                    Text(order.description)
                    Text("${order.orderType} · ${order.priority.displayName} · ${order.patientName}")
                }
                // Sign replaces the whole selection with this order's id before onSign, so what
                // follows acts on this order alone and earlier selections are dropped.
                TextButton(onClick = { onSelectionChange(setOf(order.orderId)); onSign() }) { Text("Sign") }
            }
        }
    }
}

/** Signs the selected orders with one password: the batch-sign pieces' body, buttons and progress. */
@Composable
fun BatchSignDialog(orderCount: Int, isLoading: Boolean, signedCount: Int, error: String?, onDismiss: () -> Unit, onSign: (String) -> Unit) {
    // Both values last while the dialog stays in composition; once it leaves, reopening starts
    // with an empty, hidden password.
    val password = remember { mutableStateOf("") }
    val showPassword = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Batch Sign Orders") },
        text = { BatchSignDialogLambda3(error, isLoading, orderCount, password, showPassword, signedCount).Content() },
        confirmButton = { BatchSignSignButton(onSign, isLoading, password) },
        dismissButton = { BatchSignCancelButton(onDismiss, isLoading) },
    )
}

/** Signs one order with the provider's password, or with a biometric where the device has one. */
@Composable
fun SignOrderDialog(
    orderId: String,
    orderDescription: String,
    onSign: (String) -> Unit,
    onBiometricSign: () -> Unit,
    isBiometricAvailable: Boolean,
    isSigning: Boolean,
    onDismiss: () -> Unit,
    error: String?,
) {
    var password by remember { mutableStateOf("") }
    // Sign Order stays disabled while signing, or while the password is empty or only whitespace.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Electronic Signature") },
        text = {
            Column {
                Text("$orderDescription ($orderId)")
                // isError reflects only the error passed in, not the typed text.
                OutlinedTextField(value = password, onValueChange = { password = it }, label = { Text("Password") }, visualTransformation = PasswordVisualTransformation(), isError = error != null)
                if (error != null) Text(error, color = Color(0xFFC62828))
            }
        },
        confirmButton = { Button(onClick = { onSign(password) }, enabled = !isSigning && password.isNotBlank()) { Text("Sign Order") } },
        dismissButton = {
            Row {
                // The biometric button calls onBiometricSign without the password, and it is
                // absent when isBiometricAvailable is false.
                if (isBiometricAvailable) TextButton(onClick = { onBiometricSign() }) { Text("Use Biometric") }
                TextButton(onClick = onDismiss) { Text("Cancel") }
            }
        },
    )
}
