package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Confirm button label for sending a handoff. */
val CareTeamChatSendHandoffText: @Composable RowScope.() -> Unit = {
    Text("Send Handoff")
}
