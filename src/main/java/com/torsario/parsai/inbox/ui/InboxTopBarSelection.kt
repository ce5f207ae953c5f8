package com.torsario.parsai.inbox.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The inbox top bar with selection mode: title or search field, the selection close icon and the
 * search, filter, sort or batch actions. The search field's open state is kept here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionInboxTopBar(
    isSelectionMode: Boolean,
    selectedCount: Int,
    searchQuery: String,
    onSearchChange: (String) -> Unit,
    onClearSearch: () -> Unit,
    onFilterClick: () -> Unit,
    onSortClick: () -> Unit,
    onSelectAll: () -> Unit,
    onClearSelection: () -> Unit,
    onMarkSelectedRead: () -> Unit,
    onCompleteSelected: () -> Unit,
    onBatchSign: () -> Unit,
) {
    // Kept here rather than hoisted, so it survives recomposition but resets when the top bar
    // leaves composition. The title content and the actions share this one state, so opening
    // search in one is seen by the other.
    val isSearchExpanded = remember { mutableStateOf(false) }
    TopAppBar(
        title = {
            InboxTopBarContent(isSelectionMode, selectedCount, searchQuery, onSearchChange, isSearchExpanded, onClearSearch)()
        },
        navigationIcon = { InboxTopBarSelectionNavIcon(isSelectionMode, onClearSelection)() },
        actions = {
            InboxTopBarActions(
                isSelectionMode, onSelectAll, onMarkSelectedRead, onCompleteSelected, onBatchSign, onFilterClick,
                onSortClick, isSearchExpanded
            )(this)
        },
    )
}
