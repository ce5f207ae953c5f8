package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Add action content for the care team chat screen. */
val CareTeamChatAddContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.PersonAdd, contentDescription = null)
    Spacer(Modifier.width(4.dp))
    Text("Add")
}
