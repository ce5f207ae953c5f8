package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Handoff action icon for the care team chat screen. */
val CareTeamChatHandoffIcon: @Composable () -> Unit = {
    Icon(Icons.Default.SwapHoriz, contentDescription = "Handoff")
}
