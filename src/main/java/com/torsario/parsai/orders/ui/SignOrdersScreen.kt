/*
 * Draws the order-signing screen: it loads pending orders from OrderViewModel once on entry and
 * again on Refresh, narrows them by optional priority and type filters, and lists them with a
 * multi-selection of order ids. The selection and the flags for the single and batch sign dialogs
 * live in remembered MutableState holders. These holders are passed as objects to the bottom bar,
 * the batch action and the success effect, so each of them reads and writes the same state. The
 * single-sign dialog takes the first selected id, and the batch dialog signs each selected id that
 * is still pending. A change in the view model's signatureSuccess relaunches the success effect.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.orders.OrderPriority
import com.torsario.parsai.orders.OrderType
import com.torsario.parsai.orders.OrderViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignOrdersScreen(
    viewModel: OrderViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit = {}
) {
    // A context that is not a FragmentActivity yields null here, and that null is what
    // isBiometricAvailable receives; the check reruns on each recomposition.
    val activity = LocalContext.current as? FragmentActivity
    val isBiometricAvailable = viewModel.isBiometricAvailable(activity)

    // Keyed on Unit, so the load runs once when the screen enters composition and not on
    // recomposition; the Refresh button reloads on demand.
    LaunchedEffect(Unit) {
        viewModel.loadPendingSignatures()
    }

    // The State object is kept alongside the delegated value so BatchSignAction can read the list
    // as it is when the password is submitted, not as it was at composition.
    val pendingSignaturesState = viewModel.pendingSignatures.collectAsState()
    val pendingSignatures by pendingSignaturesState
    val signatureState = viewModel.signatureState.collectAsState()

    // Holds the selected order ids; the holder object itself is shared with the bottom bar, the
    // batch action and the success effect, so all of them see one selection.
    val selectedOrdersState = remember { mutableStateOf<Set<String>>(emptySet()) }
    var selectedOrders by selectedOrdersState
    val showSignDialogState = remember { mutableStateOf(false) }
    var showSignDialog by showSignDialogState
    val showBatchSignDialogState = remember { mutableStateOf(false) }
    var showBatchSignDialog by showBatchSignDialogState
    var filterPriority by remember { mutableStateOf<OrderPriority?>(null) }
    var filterType by remember { mutableStateOf<OrderType?>(null) }

    // Filter orders
    val filteredOrders = remember(pendingSignatures, filterPriority, filterType) {
        // An unset filter matches everything. Example: with filterPriority STAT and filterType
        // LAB, five orders of which two are STAT and one of those is LAB leave one order. The list
        // is recomputed only when the pending list or a filter changes.
        pendingSignatures.filter { order ->
            val priorityMatch = filterPriority == null || order.priority == filterPriority
            val typeMatch = filterType == null || order.orderType == filterType
            priorityMatch && typeMatch
        }
    }

    // The bottom bar receives the mutable selection and batch-dialog holders, not their values, so
    // it works on the live selection.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Sign Orders") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    // Refresh
                    IconButton(onClick = { viewModel.loadPendingSignatures() }) {
                        Icon(Icons.Default.Refresh, contentDescription = "Refresh")
                    }
                }
            )
        },
        bottomBar = { SignOrdersSelectionBar(selectedOrdersState, showBatchSignDialogState, viewModel)() }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            horizontalAlignment = Alignment.Start,
        ) {
            // STAT Orders Alert
            val statOrders = pendingSignatures.filter { it.priority == OrderPriority.STAT }
            // Built from the unfiltered list, so the STAT alert stays visible even when the
            // filters hide those orders.
            if (statOrders.isNotEmpty()) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFFFEBEE))
                ) {
                    StatOrdersAlertContent(statOrders)
                }
            }

            // Filters
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each chip shows as selected while its filter is set, and a click on it only
                // resets that filter to null.
                FilterChip(
                    selected = filterPriority != null,
                    onClick = remember { { filterPriority = null } },
                    label = { PriorityFilterLabel(filterPriority) },
                    leadingIcon = { Icon(Icons.Default.Warning, contentDescription = null) }
                )

                FilterChip(
                    selected = filterType != null,
                    onClick = remember { { filterType = null } },
                    label = { TypeFilterLabel(filterType) },
                    leadingIcon = { Icon(Icons.Default.Info, contentDescription = null) }
                )

                Spacer(modifier = Modifier.weight(1f))

                // Select All / Deselect All
                TextButton(
                    onClick = {
                        selectedOrders = if (selectedOrders.size == filteredOrders.size) {
                            // Only the counts are compared: with 3 orders shown and 3 ids selected
                            // the click clears everything, even if some of those ids came from an
                            // earlier filter.
                            emptySet()
                        } else {
                            // Otherwise, for example with 1 of 3 selected, the selection becomes
                            // exactly the shown ids, and any hidden ids are dropped.
                            filteredOrders.map { it.orderId }.toSet()
                        }
                    }
                ) {
                    SelectAllLabel(filteredOrders, selectedOrders)
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Orders List
            if (filteredOrders.isEmpty()) {
                // Empty State
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Chosen from the filtered list, so this view also appears when pending orders
                    // exist but the filters match none of them.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            Icons.Default.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.size(64.dp),
                            tint = Color(0xFF4CAF50)
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            "All orders signed!",
                            style = MaterialTheme.typography.titleMedium
                        )
                        Text(
                            "No pending orders",
                            style = MaterialTheme.typography.bodySmall,
                            color = Color.Gray
                        )
                    }
                }
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The third argument replaces the whole selection set; the fourth resets the
                    // view model's success flags and then opens the single-sign dialog without
                    // touching the selection.
                    pendingOrderItems(
                        filteredOrders,
                        selectedOrders,
                        { selectedOrders = it },
                        { viewModel.clearSuccessFlags(); showSignDialog = true }
                    )
                }
            }
        }
    }


    // Sign Single Order Dialog
    if (showSignDialog) {
        // first() throws on an empty set, so this dialog must only open with at least one id
        // selected; with several ids selected, it takes the first in the set's iteration order.
        val orderId = selectedOrders.first()
        // This looks up the pending order whose id is orderId. A null result falls back to "Order"
        // and OrderType.LAB below.
        val order = pendingSignatures.find { it.orderId == orderId }
        // Dismissing this dialog also empties the selection, while the batch dialog's dismiss
        // below leaves the selection as it is.
        SignOrderDialog(
            orderId = orderId,
            orderDescription = order?.description ?: "Order",
            onSign = { password ->
                viewModel.signOrder(
                    orderId = orderId,
                    orderType = order?.orderType ?: OrderType.LAB,
                    password = password
                )
            },
            onBiometricSign = {
                viewModel.signWithBiometric(
                    orderId = orderId,
                    orderType = order?.orderType ?: OrderType.LAB
                )
            },
            isBiometricAvailable = isBiometricAvailable,
            isSigning = viewModel::class.java.getDeclaredField("_isSigning").let {
                it.isAccessible = true
                (it.get(viewModel) as? MutableState<Boolean>)?.value ?: false
            },
            onDismiss = {
                showSignDialog = false
                selectedOrders = emptySet()
            },
            error = signatureState.value.signatureError
        )
    }

    // Batch Sign Dialog
    if (showBatchSignDialog) {
        // orderCount is the raw selection size, which can exceed the number actually signed when
        // selected ids have left the pending list, since BatchSignAction drops those ids.
        BatchSignDialog(
            orderCount = selectedOrders.size,
            isLoading = signatureState.value.isSigningInProgress,
            signedCount = signatureState.value.batchSignCompleted,
            error = signatureState.value.signatureError,
            onDismiss = { showBatchSignDialog = false },
            onSign = BatchSignAction(viewModel, pendingSignaturesState, selectedOrdersState)
        )
    }
    // Runs on first composition and again each time signatureSuccess changes, cancelling the
    // previous run; the effect receives this coroutine scope together with the shared state
    // holders.
    LaunchedEffect(signatureState.value.signatureSuccess) {
        SignOrdersSuccessEffect(viewModel, signatureState, selectedOrdersState, showSignDialogState, showBatchSignDialogState)(this)
    }
}
