package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Search icon for the chat list screen. */
val ChatListSearchIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Search, contentDescription = "Search")
}
