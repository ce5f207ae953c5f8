/*
 * Row-scoped composable content showing a send icon beside a Send Urgent Page label.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The icon is decorative with a null description, leaving the label for screen readers; 4 dp
 * separates them.
 */
private val SendUrgentPageContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Send, null)
    Spacer(Modifier.width(4.dp))
    Text("Send Urgent Page")
}
