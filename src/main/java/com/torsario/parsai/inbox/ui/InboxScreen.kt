package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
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
 * Inbox layout with a folder sidebar beside a message list that takes the remaining width. Message
 * data and selection live in the view model, and navigation is handed to the caller through the
 * callbacks.
 */
@Composable
fun InboxScreen(
    viewModel: InboxViewModel = hiltViewModel(),
    onMessageClick: (InboxMessage) -> Unit = {},
    onComposeClick: () -> Unit = {},
    onPatientClick: (String) -> Unit = {}
) {
    // Each new uiState value recomposes the screen, so every child below reads from the same
    // snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // Dialog visibility is local UI state, not view model state. Because it uses remember rather
    // than rememberSaveable, an open dialog closes after a configuration change.
    var showFilterDialog by remember { mutableStateOf(false) }
    var showSortDialog by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            InboxTopBar(
                isSelectionMode = uiState.isSelectionMode,
                selectedCount = uiState.selectedMessageIds.size,
                searchQuery = uiState.searchQuery,
                onSearch = { viewModel.search(it) },
                onClearSearch = { viewModel.clearSearch() },
                onShowFilter = { showFilterDialog = true },
                onShowSort = { showSortDialog = true },
                onSelectAll = { viewModel.selectAll() },
                onClearSelection = { viewModel.clearSelection() },
                onMarkAsRead = { viewModel.markSelectedAsRead() },
                onMarkAsUnread = { viewModel.completeSelected() },
                onBatchSign = { viewModel.batchSignResults() }
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = onComposeClick,
                containerColor = MaterialTheme.colorScheme.primary
            ) {
            }
        }
    ) { paddingValues ->
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Folder Sidebar (Left)
            FolderSidebar(
                selectedFolder = uiState.selectedFolder,
                onFolderSelect = { viewModel.selectFolder(it) },
                onPatientClick = onPatientClick
            )

            // Message List (Center)
            MessageList(
                messages = uiState.messages,
                isLoading = uiState.isLoading,
                error = uiState.error,
                sortOrder = uiState.sortOrder,
                isSelectionMode = uiState.isSelectionMode,
                selectedMessageIds = uiState.selectedMessageIds,
                nhiLookupResult = uiState.nhiLookupResult,
                onMessageClick = onMessageClick,
                onSelectMessage = { viewModel.selectMessage(it) },
                onSortChanged = { viewModel.setSortOrder(it) },
                onLookupNhiNumber = { viewModel.lookupNhiNumber(it) },
                onClearNhiLookup = { viewModel.clearNhiLookup() },
                deviceRepository = viewModel.deviceModelRepository,
                modifier = Modifier.weight(1f)
            )
        }
    }

    // Dialogs
    if (showFilterDialog) {
        // Apply sends the filter to the view model first and then hides the dialog. Dismiss only
        // hides it, so the current filter stays unchanged.
        FilterDialog(
            currentFilter = uiState.filter,
            onDismiss = { showFilterDialog = false },
            onApply = { viewModel.setFilter(it); showFilterDialog = false }
        )
    }

    // Both this dialog and the list's onSortChanged call setSortOrder, so the two stay consistent
    // through uiState.sortOrder.
    if (showSortDialog) {
        SortDialog(
            currentSort = uiState.sortOrder,
            onDismiss = { showSortDialog = false },
            onApply = { viewModel.setSortOrder(it); showSortDialog = false }
        )
    }
}
