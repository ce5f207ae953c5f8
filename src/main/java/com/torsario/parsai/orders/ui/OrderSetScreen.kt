/*
 * Shows a searchable list of order sets and opens a detail dialog or a create dialog from it. The
 * view model supplies `uiState` and `orderSets` as flows. Remembered local state holds the search
 * query, the category, the selected set and the create-dialog flag, and these holders are passed
 * to the content, the top-bar action and the dialog callbacks. When the applied order set in
 * `uiState` changes, a launched effect hands `onApplyOrderSet` and the state to
 * `orderSetApplyEffect`.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsario.parsai.orders.OrderSet
import com.torsario.parsai.orders.OrderSetCategory
import com.torsario.parsai.orders.OrderViewModel

/**
 * Main composable for the Order Set Management screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderSetScreen(
    viewModel: OrderViewModel = viewModel(),
    onBack: () -> Unit,
    onApplyOrderSet: () -> Unit
) {
    // Kept as a `State` object rather than unwrapped with `by`, because `orderSetApplyEffect`
    // receives the state itself.
    val uiState = viewModel.uiState.collectAsState()
    val orderSets by viewModel.orderSets.collectAsState()
    // The holders stay `MutableState` objects so that child composables and action objects can
    // write to them; `remember` keeps them across recompositions only.
    val searchQuery = remember { mutableStateOf("") }
    val selectedCategory = remember { mutableStateOf<OrderSetCategory?>(null) }
    val selectedOrderSet = remember { mutableStateOf<OrderSet?>(null) }
    val showCreateDialog = remember { mutableStateOf(false) }

    // Filter order sets based on search and category
    val filteredOrderSets = remember(orderSets, searchQuery.value, selectedCategory.value) {
        // Recomputed whenever the list, query or category changes; for example, the query "lab"
        // matches the name "Basic Labs" whatever the case, and an empty query passes every set.
        orderSets.filter { orderSet ->
            val matchesSearch = searchQuery.value.isEmpty() ||
                               orderSet.name.contains(searchQuery.value, ignoreCase = true) ||
                               orderSet.description.contains(searchQuery.value, ignoreCase = true)
            // A null category turns category filtering off.
            val matchesCategory = selectedCategory.value == null ||
                                 orderSet.category == selectedCategory.value
            matchesSearch && matchesCategory
        }
    }

    // Handle applied order set
    val appliedSet = uiState.value.appliedOrderSet
    // Keyed on the applied set, so the effect reruns only when that value changes, not on every
    // other uiState update. OrdersFlow clears the set as its lab order opens, so each pick fires once.
    LaunchedEffect(appliedSet) {
        orderSetApplyEffect(onApplyOrderSet, uiState)
    }

    // The content is invoked with the Scaffold padding so it lays out below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ComposableSingletonsOrderSetScreenLambda1.invoke() },
                navigationIcon = { OrderSetScreenNavIcon(onBack)() },
                actions = { with(OrderSetScreenCreateAction(showCreateDialog)) { invoke() } }
            )
        }
    ) { padding ->
        OrderSetScreenContent(
            searchQuery = searchQuery,
            selectedCategory = selectedCategory,
            filteredOrderSets = filteredOrderSets,
            selectedOrderSet = selectedOrderSet
        )(padding)
    }

    // Dialogs
    selectedOrderSet.value?.let { orderSet ->
        OrderSetComposables.orderSetDetailDialog(
            orderSet = orderSet,
            onDismiss = { selectedOrderSet.value = null },
            onConfirm = ApplyOrderSetAction(viewModel, selectedOrderSet)
        )
    }

    // `HideCreateDialogAction` gets the flag holder, so it can close this dialog.
    if (showCreateDialog.value) {
        OrderSetComposables.createOrderSetDialog(
            onDismiss = HideCreateDialogAction(showCreateDialog),
            onCreate = EmptyOrderSetCallback
        )
    }
}
