/*
 * Holds a composable lambda that renders the fixed text "Search conversations...".
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ChatListSearchPlaceholder: @Composable () -> Unit = { Text("Search conversations...") }
