package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.inbox.InboxMessage
import com.torsario.parsai.inbox.InboxViewModel

/** Handles entering a deny reason. */
class DenyReasonHandler(
    private val viewModel: InboxViewModel,
    private val selectedRefill: MutableState<InboxMessage?>,
    private val showDenyDialog: MutableState<Boolean>
) { operator fun invoke(reason: String) { val messageId = selectedRefill.value!!.messageId; viewModel.markAsComplete(messageId, "Denied: $reason"); viewModel.refills.value.firstOrNull { it.messageId == messageId }?.let { viewModel.denyRefill(it.id, reason) }; showDenyDialog.value = false; selectedRefill.value = null } }
