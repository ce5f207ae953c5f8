/*
 * Shows either a search bar or the normal top bar, depending on a showSearch flag owned by the
 * caller. Search queries go to the view model, and the menu button opens the drawer.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.torsario.parsai.pmail.MailUiState
import com.torsario.parsai.pmail.PMailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun PMailTopBarContent(
    showSearch: MutableState<Boolean>,
    uiState: State<MailUiState>,
    viewModel: PMailViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
) {
    if (showSearch.value) {
        // Closing hides the bar and passes an empty query to searchMessages. Every typed change
        // also goes there, and the field shows uiState's searchQuery, not local text.
        SearchTopBar(
            query = uiState.value.searchQuery,
            onClose = {
                showSearch.value = false
                viewModel.searchMessages("")
            },
            onQueryChange = { query -> viewModel.searchMessages(query) },
        )
    } else {
        // The search click lambda is remembered, so recompositions reuse one instance. It only
        // sets showSearch, which swaps in the search bar.
        PMailTopBar(
            selectedFolder = uiState.value.currentFolder,
            onMenuClick = { scope.launch { drawerState.open() } },
            onSearchClick = remember { { showSearch.value = true } },
        )
    }
}
