package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable

/**
 * Inbox top bar container.
 *
 * This shall forward state and callbacks to the top bar composable.
 */
internal class InboxTopBarForwarder(
    private val isSelectionMode: Boolean,
    private val selectedCount: Int,
    private val searchQuery: String,
    private val onSearchChange: (String) -> Unit,
    private val onClearSearch: () -> Unit,
    private val onFilterClick: () -> Unit,
    private val onSortClick: () -> Unit,
    private val onSelectAll: () -> Unit,
    private val onClearSelection: () -> Unit,
    private val onMarkSelectedRead: () -> Unit,
    private val onCompleteSelected: () -> Unit,
    private val onBatchSign: () -> Unit,
    ) {
        /**
         * Render the top bar with the provided state and callbacks.
         *
         * This shall forward all values to InboxTopBar.
         */
        @Composable
        operator fun invoke() {
            // Search expansion state is not passed here; InboxTopBar is expected to own it, while
            // this class forwards only values and callbacks.
            SelectionInboxTopBar(
                isSelectionMode = isSelectionMode,
                selectedCount = selectedCount,
                searchQuery = searchQuery,
                onSearchChange = onSearchChange,
                onClearSearch = onClearSearch,
                onFilterClick = onFilterClick,
                onSortClick = onSortClick,
                onSelectAll = onSelectAll,
                onClearSelection = onClearSelection,
                onMarkSelectedRead = onMarkSelectedRead,
                onCompleteSelected = onCompleteSelected,
                onBatchSign = onBatchSign,
            )
        }
    }
