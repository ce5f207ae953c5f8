/*
 * Chooses which in-basket screen to show from two inputs. One is a local screen string ("inbox",
 * "detail" or "compose"), and the other is the current folder in the view model's state. Back
 * handling walks the same two inputs in reverse. A pending forward is held as a message id, and
 * while it is set a staff picker is laid over the current screen.
 */
package com.torsario.parsai.inbox.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.inbox.InboxFolder
import com.torsario.parsai.inbox.InboxViewModel

/**
 * The clinical in-basket: the inbox and the screens it opens, all on one view model. The Results
 * and Refills folders open their own inbox screens; a message opens its detail screen.
 */
@Composable
fun InboxFlow(
    onBack: () -> Unit,
    viewModel: InboxViewModel = hiltViewModel(),
) {
    var screen by remember { mutableStateOf("inbox") }
    var forwardId by remember { mutableStateOf<String?>(null) }
    val state by viewModel.uiState.collectAsState()
    val toInbox = { screen = "inbox" }
    // Leaving Results or Refills means selecting the ALL folder, because those screens are chosen
    // by the current folder.
    val toFolders = { viewModel.selectFolder(InboxFolder.ALL) }
    // The message is selected before the switch, so the detail screen reads it from state.
    val open = { message: com.torsario.parsai.inbox.InboxMessage -> viewModel.selectMessage(message); screen = "detail" }
    // Back goes from detail or compose to the inbox, from Results or Refills to the ALL folder,
    // and otherwise leaves the flow.
    BackHandler {
        when {
            screen != "inbox" -> { viewModel.clearSelectedMessage(); toInbox() }
            state.currentFolder == InboxFolder.RESULTS || state.currentFolder == InboxFolder.REFILLS -> toFolders()
            else -> onBack()
        }
    }
    when {
        screen == "compose" -> ComposeMessageScreen(viewModel, onBack = toInbox, onSent = toInbox)
        // With no selected message the detail screen gets an empty id.
        screen == "detail" -> MessageDetailScreen(state.selectedMessage?.messageId.orEmpty(), viewModel, onBack = { viewModel.clearSelectedMessage(); toInbox() }, onForward = { forwardId = it })
        state.currentFolder == InboxFolder.RESULTS -> ResultsInboxScreen(viewModel, onBack = toFolders, onResultClick = open)
        state.currentFolder == InboxFolder.REFILLS -> RefillInboxScreen(viewModel, onBack = toFolders, onRefillClick = open)
        else -> InboxScreen(viewModel, onMessageClick = { screen = "detail" }, onComposeClick = { screen = "compose" })
    }
    // The recipient's name comes from the staff list and falls back to the id. Both picking and
    // dismissing clear forwardId, which closes the dialog.
    forwardId?.let { messageId ->
        // Forward goes to the staff member picked in the compose screen's recipient dialog.
        RecipientSearchDialog(
            recipientType = MessageRecipientType.STAFF,
            onDismiss = { forwardId = null },
            onSelectRecipient = { id ->
                viewModel.forwardMessage(messageId, id, viewModel.staffRecipients.value.firstOrNull { it.recipientId == id }?.recipientName ?: id)
                forwardId = null
            },
            onSelectPatient = {},
            onSearchChange = {},
            viewModel = viewModel,
        )
    }
}
