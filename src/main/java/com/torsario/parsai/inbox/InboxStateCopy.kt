/*
 * Adds named-argument copy functions to the inbox state and its filter. Each parameter defaults to
 * the receiver's current value, so a caller names only what changes. The InboxUiState copy passes
 * its values positionally, so their order must match that class's constructor.
 */
package com.torsario.parsai.inbox

// copy() for the inbox state classes, which stand as Java: each unnamed field keeps its value.

fun InboxUiState.copy(
    messages: List<InboxMessage> = this.messages,
    selectedMessage: InboxMessage? = this.selectedMessage,
    messageThread: InboxThread? = this.messageThread,
    unreadCounts: InboxCounts? = this.unreadCounts,
    currentFolder: InboxFolder = this.currentFolder,
    filter: InboxFilter = this.filter,
    sortOrder: InboxSort = this.sortOrder,
    isLoading: Boolean = this.isLoading,
    isRefreshing: Boolean = this.isRefreshing,
    error: String? = this.error,
    successMessage: String? = this.successMessage,
    selectedMessageIds: Set<String> = this.selectedMessageIds,
    isSelectionMode: Boolean = this.isSelectionMode,
    searchQuery: String = this.searchQuery,
    isSearching: Boolean = this.isSearching
) = InboxUiState(
    messages, selectedMessage, messageThread, unreadCounts, currentFolder, filter, sortOrder, isLoading, isRefreshing,
    error, successMessage, selectedMessageIds, isSelectionMode, searchQuery, isSearching
)

/**
 * Passes the receiver and every field to the static copy on InboxFilter rather than to a
 * constructor.
 */
fun InboxFilter.copy(
    folder: InboxFolder = this.folder,
    showUnreadOnly: Boolean = this.showUnreadOnly,
    showStarredOnly: Boolean = this.showStarredOnly,
    priority: MessagePriority? = this.priority,
    searchQuery: String? = this.searchQuery
) = InboxFilter.copy(this, folder, showUnreadOnly, showStarredOnly, priority, searchQuery, 0x1B0)
