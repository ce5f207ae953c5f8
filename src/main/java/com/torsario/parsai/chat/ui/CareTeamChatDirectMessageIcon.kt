package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Message
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Direct message icon for the care team chat screen. */
val CareTeamChatDirectMessageIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Message, contentDescription = "Direct message")
}
