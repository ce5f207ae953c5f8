/*
 * Callback that switches the view model to the chosen conversation id and then closes the drawer.
 * The close runs in a coroutine launched in the given scope because it suspends.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.material3.DrawerState
import com.torsario.parsai.ui.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SelectConversationAction(
    private val viewModel: ChatViewModel,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) : (String) -> Unit {
    override fun invoke(conversationId: String) {
        viewModel.selectConversation(conversationId)
        scope.launch { drawerState.close() }
    }
}
