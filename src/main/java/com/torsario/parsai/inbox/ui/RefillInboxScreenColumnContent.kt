/*
 * Draws the refill inbox body: filter tabs with a pending badge, then either an empty-state view
 * or a lazy list of refill rows. The caller supplies the already-filtered refillMessages, while
 * the badge count comes from every message in uiState. Row actions only write shared MutableState:
 * filterMode for tabs, and selectedRefill plus one of the two dialog flags for approve or deny.
 * The dialogs themselves are drawn outside this class.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.torsario.parsai.inbox.InboxMessage
import com.torsario.parsai.inbox.InboxUiState
import com.torsario.parsai.inbox.MessageStatus

internal class RefillInboxScreenColumnContent(
    private val  refillMessages: List<InboxMessage>,
    private val filterMode : MutableState<RefillFilterMode>,
    private val uiState: State<InboxUiState>,
    private val  onRefillClick: (InboxMessage) -> Unit,
    private val onPatientClick: (String) -> Unit,
    private val selectedRefill : MutableState<InboxMessage?>,
    private val showApproveDialog : MutableState<Boolean>,
    private val showDenyDialog : MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {

            // ── Filter tabs ────────────────────────────────────────────────
            val pendingCount = uiState.value.messages.count {
                // The count covers all refill messages in uiState, not just refillMessages, so the
                // badge stays the same whichever tab is selected; for example, two UNREAD and one
                // READ refill give 3.
                it.isRefill() && (it.status == MessageStatus.UNREAD || it.status == MessageStatus.READ)
            }
            // The remembered lambda keeps one instance across recompositions, and writing
            // filterMode recomposes this screen with the new mode.
            RefillFilterTabs(
                selectedFilter = filterMode.value,
                pendingCount = pendingCount,
                onFilterSelect = remember { { mode: RefillFilterMode -> filterMode.value = mode } }
            )

            // ── Refill list ────────────────────────────────────────────────
            if (refillMessages.isEmpty()) {
               // The current mode is passed so the empty view can match the selected tab.
               EmptyRefillsState(filterMode.value)
            } else {
                LazyColumn(
                    modifier            = Modifier.fillMaxSize(),
                ) {
                    // Keying by messageId keeps each row's state tied to its message when the list
                    // changes; Compose rejects duplicate keys, so messageIds must be unique. A row
                    // with a null patientId ignores patient clicks, and approve or deny sets
                    // selectedRefill before raising its dialog flag.
                    items(
                        items = refillMessages,
                        key   = { it.messageId }
                    ) { msg ->
                        RefillListItem(
                            message     = msg,
                            onClick     = { onRefillClick(msg) },
                            onPatientClick = {
                                val pid = msg.patientId ?: return@RefillListItem
                                onPatientClick(pid)
                            },
                            onApprove = { selectedRefill.value = msg; showApproveDialog.value = true },
                            onDeny    = { selectedRefill.value = msg; showDenyDialog.value    = true }
                        )
                        // The divider is added after every row, including the last.
                        HorizontalDivider()
                    }

                }
            }
        }
    }
}
