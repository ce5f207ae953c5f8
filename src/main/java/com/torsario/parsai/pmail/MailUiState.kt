package com.torsario.parsai.pmail

/**
 * Immutable snapshot of all state required to drive the mail UI.
 */
data class MailUiState(
    val currentFolder: MailFolder = MailFolder.INBOX,
    val messages: List<MailMessage> = emptyList(),
    val selectedMessage: MailMessage? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isSending: Boolean = false,
    val error: String? = null,
    val unreadCounts: Map<MailFolder, Int> = emptyMap(),
    val searchQuery: String = "",
    val searchResults: List<MailMessage> = emptyList(),
    val isSearching: Boolean = false,
)
