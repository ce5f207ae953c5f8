/*
 * Holds a composable lambda that renders the fixed label "New Chat".
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ChatListNewChatText: @Composable () -> Unit = { Text("New Chat") }
