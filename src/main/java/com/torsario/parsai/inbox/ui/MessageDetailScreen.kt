/*
 * Shows one inbox message with a top bar, bottom action bar and body built by helper functions,
 * and overlays quick-reply, route and defer dialogs. Message and thread come from the view model's
 * uiState flow. Three local flags, set through bottom-bar callbacks, decide which dialogs are
 * shown. Each dialog action calls the view model with the selected message's id, then clears its
 * flag.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.torsario.parsai.inbox.InboxViewModel

/**
 * Provider inbox message detail, with routing, deferral and quick-reply dialogs.
 */
@Composable
fun MessageDetailScreen(
    messageId: String,
    viewModel: InboxViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
    onBack: () -> Unit = {},
    onPatientClick: (String) -> Unit = { _ -> },
    onReply: (String) -> Unit = { _ -> },
    onForward: (String) -> Unit = { _ -> },
) {
    // collectAsState recomposes on every uiState emission, so message and thread follow the view
    // model's selection, not the messageId parameter.
    val state by viewModel.uiState.collectAsState()
    val message = state.selectedMessage
    val messageThread = state.messageThread
    var showRouteDialog by remember { mutableStateOf(false) }
    var showDeferDialog by remember { mutableStateOf(false) }
    // Kept as a MutableState object as well as delegated, so the same state can be passed to
    // dismissQuickReplySheet and MessageDetailScreenReplyLambda while showQuickReply reads it.
    val showQuickReplySheet = remember { mutableStateOf(false) }
    var showQuickReply by showQuickReplySheet

    LaunchedEffect(messageId) {
        if (message?.messageId != messageId) {
            // Nothing is done when the selected message differs from the requested one.
        }
    }

    // The bottom bar receives setter lambdas rather than the flags, which lets it open the dialogs
    // declared below.
    Scaffold(
        topBar = messageDetailTopBar(onBack, message, viewModel),
        bottomBar = messageDetailBottomBar(
            message,
            { v -> showQuickReply = v },
            onForward,
            viewModel,
            { v -> showRouteDialog = v },
            { v -> showDeferDialog = v }
        ),
        content = messageDetailBody(message, messageThread, onPatientClick, viewModel)
    )
    // Dialogs
    if (showQuickReply) {
        QuickReplySheet(onDismiss = dismissQuickReplySheet(showQuickReplySheet), onSend = MessageDetailScreenReplyLambda(message, viewModel, showQuickReplySheet))
    }
    if (showRouteDialog) {
        // When message is null, each route action skips the view model call but still closes the
        // dialog; a null providerName falls back to providerId.
        RouteDialog(
            onDismiss = { showRouteDialog = false },
            onRouteToProvider = { providerId, providerName, note ->
                message?.let { viewModel.routeToProvider(it.messageId, providerId, providerName ?: providerId, note) }
                showRouteDialog = false
            },
            onRouteToPool = { pool, note ->
                message?.let { viewModel.routeToPool(it.messageId, pool, note) }
                showRouteDialog = false
            },
            onRouteToOnCall = {
                message?.let { viewModel.routeToOnCall(it.messageId) }
                showRouteDialog = false
            },
            viewModel = viewModel,
        )
    }
    // The dialog closes after the defer call, and the call is skipped when no message is selected.
    if (showDeferDialog) {
        DeferDialog(
            onDismiss = { showDeferDialog = false },
            onDefer = { date ->
                message?.let { viewModel.deferMessage(it.messageId, date) }
                showDeferDialog = false
            },
        )
    }
}
