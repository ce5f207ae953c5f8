package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.inbox.InboxMessage

/** Handles dismissal of deny dialog. */
class DenyDialogDismissHandler(
    private val showDenyDialog: MutableState<Boolean>,
    private val selectedRefill: MutableState<InboxMessage?>
) { operator fun invoke() { showDenyDialog.value = false; selectedRefill.value = null } }
