package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.inbox.InboxMessage

/** Update composable for RefillListItem. */
class RefillListItemUpdate(
    private val message: InboxMessage,
    private val onClick: () -> Unit,
    private val onPatientClick: () -> Unit,
    private val onApprove: () -> Unit,
    private val onDeny: () -> Unit
) { @Composable operator fun invoke() { RefillListItem(message, onClick, onPatientClick, onApprove, onDeny) } }
