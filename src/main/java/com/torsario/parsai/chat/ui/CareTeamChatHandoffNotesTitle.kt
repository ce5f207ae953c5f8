package com.torsario.parsai.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Title for handoff notes input in care team chat. */
val CareTeamChatHandoffNotesTitle: @Composable () -> Unit = {
    Text("Handoff Notes")
}
