/*
 * Builds the orders hub as one scrolling LazyColumn fed by the view model's uiState. On entry it
 * hands the patient and provider to the view model. It then collects the state and always lays out
 * search, quick actions and lab panels. The pending-signature, STAT, favorite and recent sections
 * appear only when their lists have entries. Taps leave through the caller's navigation lambdas.
 * The composables after OrdersScreen are standalone pieces that take plain values, a State or
 * callbacks, and keep no state of their own.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Biotech
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedAssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.orders.OrderPriority
import com.torsario.parsai.orders.OrderSet
import com.torsario.parsai.orders.OrderUiState
import com.torsario.parsai.orders.OrderViewModel

/**
 * Orders hub for one patient: order-set search, new lab, imaging and referral orders, the pending
 * signatures and the favorite and recent order sets. The patient and the ordering provider are
 * handed to the view model before any order starts.
 */
@Composable
fun OrdersScreen(
    patientId: String,
    patientName: String,
    providerId: String,
    providerName: String,
    viewModel: OrderViewModel = hiltViewModel(),
    onNavigateToLabOrder: () -> Unit = {},
    onNavigateToImagingOrder: () -> Unit = {},
    onNavigateToReferralOrder: () -> Unit = {},
    onNavigateToOrderSets: () -> Unit = {},
    onNavigateToSignOrders: () -> Unit = {},
    onNavigateToOrderHistory: () -> Unit = {},
) {
    // Keyed on the two ids, so both contexts are set again only when an id changes. A new
    // patientName or providerName with the same ids does not re-run it.
    LaunchedEffect(patientId, providerId) {
        viewModel.setPatientContext(patientId, patientName)
        viewModel.setProviderContext(providerId, providerName)
    }
    // Kept as a State object and passed down whole, so the child pieces read .value themselves and
    // recompose on each new emission.
    val uiState = viewModel.uiState.collectAsState()
    // The query text and the results flag are shared with OrdersScreenSearch. Plain remember keeps
    // them across recomposition but not across a configuration change.
    val searchQuery = remember { mutableStateOf("") }
    val showSearchResults = remember { mutableStateOf(false) }

    Scaffold(
        topBar = { OrdersScreenTopBar(onNavigateToOrderHistory, uiState, onNavigateToSignOrders) },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item { OrdersScreenSearch(viewModel, searchQuery, showSearchResults, uiState) }
            item { OrdersScreenQuickActions(viewModel, onNavigateToLabOrder, onNavigateToImagingOrder, onNavigateToReferralOrder) }
            if (uiState.value.pendingOrders.isNotEmpty()) {
                item { OrdersScreenPendingSignatures(uiState, onNavigateToSignOrders) }
            }
            // Recomputed on each pass over the list content. With two STAT orders and one of
            // another priority pending, statOrders holds two and the red card appears; with no
            // STAT order the card is skipped.
            val statOrders = uiState.value.pendingOrders.filter { it.priority == OrderPriority.STAT }
            if (statOrders.isNotEmpty()) {
                item {
                    // The light red container sets the STAT card apart from the neutral cards
                    // around it.
                    Card(colors = CardDefaults.cardColors(containerColor = Color(0xFFFFEBEE))) {
                        with(StatOrdersContent(statOrders)) { invoke() }
                    }
                }
            }
            // LabPanelsItem returns a function of the item scope, which is called at once with
            // this LazyItemScope. The RowItem calls below work the same way.
            item { LabPanelsItem(viewModel, onNavigateToLabOrder)(this) }
            // Header and row are separate items inside one check, so they appear and disappear
            // together.
            if (uiState.value.favoriteOrderSets.isNotEmpty()) {
                item { with(FavoriteOrderSetsHeader) { FavoriteOrderSetsHeader.invoke(this@item) } }
                item { FavoriteOrderSetsRowItem(uiState, viewModel)(this) }
            }
            if (uiState.value.recentOrderSets.isNotEmpty()) {
                item { Text("Recent Order Sets", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
                item { RecentOrderSetsRowItem(uiState, viewModel)(this) }
            }
            item {
                TextButton(onClick = onNavigateToOrderSets) {
                    with(BrowseOrderSetsIcon) { BrowseOrderSetsIcon.invoke() }
                    Text("Browse All Order Sets")
                }
            }
        }
    }
}

/**
 * The three buttons that start a new lab, imaging or referral order.
 */
@Composable
fun QuickOrderActions(
    onNewLab: () -> Unit,
    onNewImaging: () -> Unit,
    onNewReferral: () -> Unit,
) {
    // Weight 1f on each button splits the row width equally among the three, after the 8dp gaps.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = onNewLab, modifier = Modifier.weight(1f)) {
            Icon(Icons.Default.Biotech, contentDescription = null)
            Text("Lab")
        }
        Button(onClick = onNewImaging, modifier = Modifier.weight(1f)) {
            Icon(Icons.Default.MedicalServices, contentDescription = null)
            Text("Imaging")
        }
        Button(onClick = onNewReferral, modifier = Modifier.weight(1f)) {
            Icon(Icons.Default.Send, contentDescription = null)
            Text("Referral")
        }
    }
}

/**
 * How many orders wait for a signature, with the STAT count, and the way to the sign screen.
 */
@Composable
fun PendingSignaturesCard(pendingCount: Int, onSignClick: () -> Unit, statCount: Int) {
    // The whole card and the Sign Orders button both call onSignClick, so a tap anywhere on the
    // card reaches the sign screen.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onSignClick)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("$pendingCount orders pending signature", fontWeight = FontWeight.Bold)
            // A statCount of zero or less leaves out the red line.
            if (statCount > 0) {
                Text("$statCount STAT", color = Color(0xFFC62828))
            }
            TextButton(onClick = onSignClick) { Text("Sign Orders") }
        }
    }
}

/**
 * Order-set search field with the matching sets below it; picking one applies it.
 */
@Composable
fun QuickOrderSearch(
    query: String,
    onQueryChange: (String) -> Unit,
    results: List<OrderSet>,
    onOrderSetSelected: (OrderSet) -> Unit,
) {
    Column {
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Search order sets...") },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            singleLine = true,
        )
        // Results are plain Texts in a Column, not a lazy list, so all of them are composed at
        // once. An empty list shows the field alone.
        results.forEach { orderSet ->
            Text(
                orderSet.name,
                modifier = Modifier.fillMaxWidth().clickable { onOrderSetSelected(orderSet) }.padding(12.dp),
            )
        }
    }
}

/**
 * The number on the sign-orders badge.
 */
@Composable
fun OrdersScreenBadgeCount(uiState: State<OrderUiState>) {
    // Shows the raw size, so with no pending orders this reads "0" rather than hiding.
    Text(uiState.value.pendingOrders.size.toString())
}

/**
 * One order set as a chip; clicking applies it.
 */
@Composable
fun OrderSetChip(orderSet: OrderSet, onClick: () -> Unit) {
    ElevatedAssistChip(onClick = onClick, label = { Text(orderSet.name) })
}

/**
 * The common lab panels as chips; picking one hands the panel name on.
 */
@Composable
fun CommonLabPanelsGrid(onPanelSelected: (String) -> Unit) {
    Column {
        Text("Common Panels", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The panels are fixed strings in this order, and the tapped string goes to
            // onPanelSelected unchanged.
            items(listOf("CBC", "BMP", "CMP", "Lipid", "TSH", "A1C", "Liver", "Renal", "Coag", "UA", "Thyroid Panel")) { panel ->
                AssistChip(onClick = { onPanelSelected(panel) }, label = { Text(panel) })
            }
        }
    }
}
