package com.torsario.parsai.inbox.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.inbox.InboxViewModel

/**
 * The clinical in-basket: the inbox and the screens it opens, all on one view model.
 */
@Composable
fun InboxFlow(
    onBack: () -> Unit,
    viewModel: InboxViewModel = hiltViewModel(),
) {
    var screen by remember { mutableStateOf("inbox") }
    val toInbox = { screen = "inbox" }
    BackHandler { if (screen == "inbox") onBack() else toInbox() }
    when (screen) {
        "compose" -> ComposeMessageScreen(viewModel, onBack = toInbox, onSent = toInbox)
        else -> InboxScreen(viewModel, onComposeClick = { screen = "compose" })
    }
}
