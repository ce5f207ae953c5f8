/*
 * Row-scoped composable value that lays out a send icon, a gap and a "Send Reply" label.
 */
package com.torsario.parsai.inbox.ui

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

internal val SendReplyContent: @Composable (RowScope.() -> Unit) =  @Composable {
    // The null description keeps the icon out of accessibility readout, because the text beside it
    // already names the action.
    Icon(Icons.Default.Send, null)
    // A fixed 8dp gap separates the icon from the label.
    Spacer(Modifier.width(8.dp))
    Text("Send Reply")
}
