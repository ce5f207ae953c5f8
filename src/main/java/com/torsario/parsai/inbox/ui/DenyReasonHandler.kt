package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.inbox.InboxMessage
import com.torsario.parsai.inbox.InboxViewModel

/** Handles entering a deny reason. */
class DenyReasonHandler(
    private val viewModel: InboxViewModel,
    private val selectedRefill: MutableState<InboxMessage?>,
    private val showDenyDialog: MutableState<Boolean>
) { operator fun invoke(reason: String) { viewModel.markAsComplete(selectedRefill.value!!.messageId, "Denied: $reason"); showDenyDialog.value = false; selectedRefill.value = null } }
