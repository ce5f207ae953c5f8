/*
 * Fills the navigation drawer from the current mail UI state; picking a folder loads its messages
 * and then closes the drawer.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.pmail.MailUiState
import com.torsario.parsai.pmail.PMailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun PMailDrawerContent(
    uiState: State<MailUiState>,
    viewModel: PMailViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
) {
    // Closing the drawer suspends while it animates, so each close is launched in the caller's
    // scope. The message load starts before the close.
    MailFolderDrawer(
        selectedFolder = uiState.value.currentFolder,
        folderUnreadCounts = uiState.value.unreadCounts,
        onFolderSelected = { selectedFolder ->
            viewModel.loadMessages(selectedFolder)
            scope.launch { drawerState.close() }
        },
        onClose = { scope.launch { drawerState.close() } },
    )
}
