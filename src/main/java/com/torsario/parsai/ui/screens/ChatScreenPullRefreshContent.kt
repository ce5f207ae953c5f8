/*
 * Renders the chat body. It shows a welcome screen when there is nothing to display, and otherwise
 * a pull-to-refresh list of messages followed by an optional live streaming item or typing
 * indicator. An error snackbar at the bottom and a loading overlay at the centre are layered over
 * whichever body is shown. Every input arrives as a Compose State holder read here, so a change to
 * any of them recomposes the screen, while user actions go to the view model, haptics and the
 * supplied callbacks.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp

import com.torsario.parsai.data.ChatMessage
import com.torsario.parsai.data.ReasoningMetadata
import com.torsario.parsai.ui.ChatUiState
import com.torsario.parsai.ui.ChatViewModel

@Composable
fun ChatScreenPullRefreshContent(
    values: PaddingValues,
    onRefresh: () -> Unit,
    pullRefreshState: PullToRefreshState,
    messages: State<List<ChatMessage>>,
    uiState: State<ChatUiState>,
    streamingResponse: State<String>,
    haptic: HapticFeedback,
    viewModel: ChatViewModel,
    isRefreshing: MutableState<Boolean>,
    listState: LazyListState,
    copyToClipboardWithFeedback: (String) -> Unit,
    selectedMessageId: MutableState<String?>,
    streamingMetadata: State<ReasoningMetadata?>,
    streamingThinking: State<String?>
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(values)
            .background(MaterialTheme.colorScheme.background)
    ) {
        // The welcome screen needs all three to be empty. Once a send sets isLoading, the list
        // branch takes over and shows only the typing indicator, even with no messages yet.
        if (messages.value.isEmpty() && !uiState.value.isLoading && streamingResponse.value.isEmpty()) {
            // Tapping a prompt gives a long-press haptic and sends that prompt. Here, settings and
            // about only give haptic feedback.
            WelcomeScreen(
                onPromptClick = { prompt: String ->
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    viewModel.sendMessage(prompt)
                },
                onSettingsClick = { haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove) },
                onAboutClick = { haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove) },
            )
        } else {
            // This composable only reads isRefreshing and never writes it, so whoever supplies
            // onRefresh must set it back to false.
            PullToRefreshBox(
                isRefreshing = isRefreshing.value,
                onRefresh = onRefresh,
                state = pullRefreshState,
                modifier = Modifier.fillMaxSize()
            ) {
                LazyColumn(
                    state = listState,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp)
                ) {
                    // Keying by message id keeps item state and scroll position attached to a
                    // message as the list changes. LazyColumn throws on duplicate keys, so ids
                    // must be unique.
                    items(
                        messages.value,
                        key = { message -> message.id },
                        contentType = { "message" }
                    ) { message ->
                        ChatMessageItem(
                            message = message,
                            copyToClipboardWithFeedback = copyToClipboardWithFeedback,
                            selectedMessageId = selectedMessageId,
                            haptic = haptic,
                            viewModel = viewModel
                        )
                    }

                    // The partial reply is appended after the stored messages. Its fixed key keeps
                    // it a single item while text keeps arriving.
                    if (streamingResponse.value.isNotEmpty()) {
                        item(key = "streaming", contentType = "streaming") {
                            StreamingMessageItem(streamingResponse, streamingMetadata, streamingThinking)
                        }
                    }

                    // The indicator appears only while loading and before the first streamed text,
                    // so it never shows at the same time as the streaming item.
                    if (uiState.value.isLoading && streamingResponse.value.isEmpty()) {
                        item(key = "typing", contentType = "loading") { TypingIndicator() }
                    }
                }
            }
        }

        // Box draws its children in order, so this snackbar and the overlay below sit on top of
        // the list.
        AnimatedVisibility(
            visible = uiState.value.error != null,
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut(),
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // Nothing is drawn while error is null. Retry is offered only when the text contains
            // "network" or "connection" in any case, so "Connection timed out" gets a retry button
            // and "Invalid key" does not.
            uiState.value.error?.let { error ->
                EnhancedErrorSnackbar(
                    message = error,
                    onDismiss = { viewModel.clearError() },
                    onRetry = if (error.contains("network", ignoreCase = true) || error.contains("connection", ignoreCase = true)) {
                        { viewModel.regenerateResponse() }
                    } else null
                )
            }
        }

        // This overlay follows isGenerating, a different flag from the isLoading that drives the
        // typing indicator.
        AnimatedVisibility(
            visible = uiState.value.isGenerating,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier.align(Alignment.Center)
        ) {
            LoadingOverlay()
        }
    }
}
