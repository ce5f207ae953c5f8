package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.inbox.InboxMessage
import com.torsario.parsai.inbox.InboxViewModel

/** Handles approving the selected refill and closing the approve dialog. */
class ApproveRefillHandler(
    private val viewModel: InboxViewModel,
    private val selectedRefill: MutableState<InboxMessage?>,
    private val showApproveDialog: MutableState<Boolean>
) { operator fun invoke(refillId: Int?, patientId: Int?, dosageOverride: String?) { viewModel.markAsComplete(selectedRefill.value!!.messageId, dosageOverride); showApproveDialog.value = false; selectedRefill.value = null } }
