/*
 * Feeds the conversation list and the selected id into the list-based ConversationDrawer overload.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.torsario.parsai.ui.ChatUiState
import com.torsario.parsai.ui.ChatViewModel
import kotlinx.coroutines.launch

@Composable
internal fun ConversationDrawer(
    viewModel: ChatViewModel,
    uiState: androidx.compose.runtime.State<ChatUiState>,
    scope: kotlinx.coroutines.CoroutineScope,
    drawerState: androidx.compose.material3.DrawerState
) {
    // The named arguments match a different overload, so this call delegates rather than
    // recursing. Selecting or creating a conversation closes the drawer through a coroutine
    // because close() suspends, while deleting leaves the drawer open.
    ConversationDrawer(
        conversations = uiState.value.conversations,
        currentConversationId = viewModel.currentConversationId.collectAsState().value,
        onConversationClick = { id ->
            viewModel.selectConversation(id)
            scope.launch { drawerState.close() }
        },
        onNewConversation = {
            viewModel.createConversation()
            scope.launch { drawerState.close() }
        },
        onDeleteConversation = { id -> viewModel.deleteConversation(id) }
    )
}
