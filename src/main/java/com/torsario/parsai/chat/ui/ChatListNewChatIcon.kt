/*
 * Supplies a reusable composable lambda that draws the filled plus icon, announced to screen
 * readers as "New Chat".
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val ChatListNewChatIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Add,
        contentDescription = "New Chat",
    )
}
