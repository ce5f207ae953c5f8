package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Cancel button label. */
val CareTeamChatCancelText: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}
