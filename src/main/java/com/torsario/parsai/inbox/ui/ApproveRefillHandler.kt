package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.inbox.InboxMessage
import com.torsario.parsai.inbox.InboxViewModel

/** Handles approving the selected refill and closing the approve dialog. */
class ApproveRefillHandler(
    private val viewModel: InboxViewModel,
    private val selectedRefill: MutableState<InboxMessage?>,
    private val showApproveDialog: MutableState<Boolean>
) { operator fun invoke(quantity: Int?, refills: Int?, dosageOverride: String?, sendToPharmacy: Boolean) { val messageId = selectedRefill.value!!.messageId; viewModel.markAsComplete(messageId, dosageOverride); viewModel.refills.value.firstOrNull { it.messageId == messageId }?.let { viewModel.approveRefill(it.id, quantity, refills, dosageOverride, sendToPharmacy) }; showApproveDialog.value = false; selectedRefill.value = null } }
