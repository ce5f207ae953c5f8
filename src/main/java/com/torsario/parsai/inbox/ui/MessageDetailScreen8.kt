/*
 * Builds the body of the message detail screen as a lambda that receives the scaffold's inner
 * padding. A null message shows only a centered spinner. Otherwise a lazy list stacks, in a fixed
 * order, the header, an optional thread header, a divider, the body, provider-only actions and the
 * thread's other messages. Both thread sections hang on the same messageCount check, and approve
 * and reject go straight to the view model with the message id.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.inbox.InboxMessage
import com.torsario.parsai.inbox.InboxThread
import com.torsario.parsai.inbox.InboxViewModel

/**
 * Scaffold content of the message detail screen: a centered progress indicator while
 * the message is not available, otherwise the message and its thread in a list.
 */
internal fun messageDetailContent(
    message: InboxMessage?,
    thread: InboxThread,
    onPatientClick: (String) -> Unit,
    viewModel: InboxViewModel
): @Composable (PaddingValues) -> Unit = { values ->
    if (message == null) {
        // Both branches apply the incoming padding, so the spinner and the list sit within the
        // same insets.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(values),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    } else {
        // Items appear in the order they are declared here, so moving a block reorders the screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(values)
        ) {
            item {
                // The header callback takes no argument, so the patient id is captured here from
                // the shown message.
                MessageHeader(
                    message = message,
                    onPatientClick = { onPatientClick(message.patientId) }
                )
            }

            // If this is part of a thread, show header
            if (thread.messageCount > 1) {
                // A count of 1 or less means a standalone message, which gets neither this header
                // nor the previous messages section below.
                item {
                    ThreadHeader(thread = thread)
                }
            }

            item {
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
            }

            // Message body
            item {
                MessageBody(
                    message = message,
                    modifier = Modifier.padding(16.dp)
                )
            }

            // Action buttons (for providers)
            if (viewModel.isProvider) {
                // Actions are built only when the view model reports a provider; both callbacks
                // pass this message's id, and reject also forwards the reason it receives.
                item {
                    MessageActions(
                        message = message,
                        onApprove = { viewModel.approveMessage(message.id) },
                        onReject = { reason -> viewModel.rejectMessage(message.id, reason) },
                        onReply = {},
                        modifier = Modifier.padding(16.dp)
                    )
                }
            }

            // Thread messages (if any)
            if (thread.messageCount > 1) {
                item {
                    Text(
                        text = "Previous Messages",
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.padding(16.dp)
                    )
                }

                // The open message is dropped by id so it is not listed twice, e.g. a thread of 3
                // messages yields 2 rows. Ids also serve as item keys, which a lazy list needs to
                // be unique, so thread messages must not share an id.
                items(
                    items = thread.messages.filter { it.id != message.id },
                    key = { it.id }
                ) { threadMessage ->
                    ThreadMessageItem(
                        message = threadMessage,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }
            }
        }
    }
}
