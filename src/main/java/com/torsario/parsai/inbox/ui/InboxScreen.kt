/*
 * Renders the inbox from InboxViewModel's uiState and sends every user action back to the view
 * model as a call. The top bar switches between search and selection controls, and the body is
 * built by InboxScreenContent. Filter and sort dialogs open from local flags the top bar sets and
 * close on dismiss or choice.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.inbox.InboxMessage
import com.torsario.parsai.inbox.InboxViewModel

/**
 * Navigation is left to the caller through the callbacks, each doing nothing by default; the view
 * model defaults to one from Hilt.
 */
@Composable
fun InboxScreen(
    viewModel: InboxViewModel = hiltViewModel(),
    onMessageClick: (InboxMessage) -> Unit = {},
    onComposeClick: () -> Unit = {},
    onPatientClick: (String) -> Unit = {}
) {
    // The State holder is kept, not just its value, because InboxScreenContent receives the holder
    // itself.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    // Dialog visibility lives only in this composition through remember, not in the view model.
    var showFilterDialog by remember { mutableStateOf(false) }
    var showSortDialog by remember { mutableStateOf(false) }

    // The content slot calls InboxScreenContent, which returns a function that is then applied to
    // the Scaffold's padding.
    Scaffold(
        topBar = {
            SelectionInboxTopBar(
                isSelectionMode = uiState.isSelectionMode,
                selectedCount = uiState.selectedMessageIds.size,
                searchQuery = uiState.searchQuery,
                onSearchChange = { viewModel.search(it) },
                onClearSearch = { viewModel.clearSearch() },
                onFilterClick = { showFilterDialog = true },
                onSortClick = { showSortDialog = true },
                onSelectAll = { viewModel.selectAll() },
                onClearSelection = { viewModel.clearSelection() },
                onMarkSelectedRead = { viewModel.markSelectedAsRead() },
                onCompleteSelected = { viewModel.completeSelected() },
                onBatchSign = { viewModel.batchSignResults() }
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = onComposeClick,
                containerColor = MaterialTheme.colorScheme.primary
            ) {
                Icon(Icons.Default.Edit, contentDescription = "New Message")
            }
        }
    ) { paddingValues ->
        // Folder tabs, quick filters and the message list
        InboxScreenContent(viewModel, onPatientClick, uiStateHolder, onMessageClick)(paddingValues)
    }

    // Dialogs
    if (showFilterDialog) {
        // Applying stores the new filter and closes the dialog; dismissing leaves the filter
        // unchanged.
        FilterDialog(
            filter = uiState.filter,
            onDismiss = { showFilterDialog = false },
            onApply = { viewModel.setFilter(it); showFilterDialog = false }
        )
    }

    if (showSortDialog) {
        // Choosing a sort order updates the view model and hides the dialog in one step.
        SortDialog(
            sort = uiState.sortOrder,
            onDismiss = { showSortDialog = false },
            onSortSelected = { viewModel.setSortOrder(it); showSortDialog = false }
        )
    }
}
