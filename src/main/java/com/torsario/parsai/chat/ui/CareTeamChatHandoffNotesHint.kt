package com.torsario.parsai.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Hint text for handoff notes input. */
val CareTeamChatHandoffNotesHint: @Composable () -> Unit = {
    Text("Key information for the receiving team...")
}
