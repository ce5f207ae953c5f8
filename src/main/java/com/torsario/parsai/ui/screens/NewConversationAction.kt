/*
 * Callback that creates a new conversation in the view model. It then closes the navigation drawer
 * in a launched coroutine, since DrawerState.close suspends.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.material3.DrawerState
import com.torsario.parsai.ui.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class NewConversationAction(
    private val viewModel: ChatViewModel,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) : () -> Unit {
    override fun invoke() {
        viewModel.createConversation()
        scope.launch { drawerState.close() }
    }
}
