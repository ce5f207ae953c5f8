/*
 * Draws the inbox body inside the padding it receives: folder tabs and quick filters on top, then
 * a spinner, an empty state or the message list. Every value is read from the shared uiState, and
 * user actions go back to the view model, which updates that state and so drives recomposition. A
 * message tap either toggles selection or opens the message, depending on selection mode. Errors
 * are shown as a toast and then cleared, while success messages are cleared without being shown.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import android.widget.Toast
import com.torsario.parsai.inbox.InboxCounts
import com.torsario.parsai.inbox.InboxMessage
import com.torsario.parsai.inbox.InboxViewModel

class InboxScreenContent(
    private val viewModel: InboxViewModel,
    private val onPatientClick: (String) -> Unit,
    private val uiState: androidx.compose.runtime.State<com.torsario.parsai.inbox.InboxUiState>,
    private val onMessageClick: (InboxMessage) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        paddingValues: PaddingValues,
    ) {
        // The caller's padding is applied to the whole column; when unreadCounts is null the
        // folder tabs get an InboxCounts with every count zero.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Folder tabs
            FolderTabs(
                selectedFolder = uiState.value.currentFolder,
                counts = uiState.value.unreadCounts ?: InboxCounts(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                onFolderSelected = viewModel::selectFolder
            )
            
            // Quick filters
            QuickFilters(
                showUnreadOnly = uiState.value.filter.showUnreadOnly,
                showStarredOnly = uiState.value.filter.showStarredOnly,
                onToggleUnread = viewModel::toggleUnreadOnly,
                onToggleStarred = viewModel::toggleStarredOnly
            )
            
            // Content
            if (uiState.value.isLoading && uiState.value.messages.isEmpty()) {
                // The spinner appears only when loading with an empty list; if messages are
                // already present during a load, the list stays visible so a reload does not blank
                // the screen.
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = androidx.compose.ui.Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            } else if (uiState.value.messages.isEmpty()) {
                // Reached when there are no messages and no load is running; the empty view
                // depends on the current folder.
                EmptyInboxState(folder = uiState.value.currentFolder)
            } else {
                MessageList(
                    messages = uiState.value.messages,
                    selectedIds = uiState.value.selectedMessageIds,
                    isSelectionMode = uiState.value.isSelectionMode,
                    isRefreshing = uiState.value.isRefreshing,
                    onMessageClick = { message ->
                        if (uiState.value.isSelectionMode) {
                            // In selection mode a tap only toggles this message's selection and
                            // does not open it.
                            viewModel.toggleMessageSelection(message.messageId)
                        } else {
                            // Outside selection mode the view model is told of the message first,
                            // and only then is the caller's handler called.
                            viewModel.selectMessage(message)
                            onMessageClick(message)
                        }
                    },
                    onToggleSelect = { messageId ->
                        viewModel.toggleMessageSelection(messageId)
                    },
                    onStarClick = { viewModel.toggleStarred(it.messageId) },
                    onPatientClick = { it.patientId?.let(onPatientClick) },
                    onRefresh = {
                        viewModel.refresh()
                    }
                )
            }
        }
        
        // Error message - cleared once it appears
        uiState.value.error?.let { error ->
            val context = LocalContext.current
            // Keyed on the error, so the toast runs once per distinct error value; clearing it
            // afterwards drops this block from the next composition.
            LaunchedEffect(error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show()
                viewModel.clearError()
            }
        }
        
        // Success message - cleared once it appears
        uiState.value.successMessage?.let { message ->
            LaunchedEffect(message) {
                // Keyed on the message, so each new success message is cleared once without any
                // visible feedback.
                viewModel.clearSuccess()
            }
        }
    }
}
