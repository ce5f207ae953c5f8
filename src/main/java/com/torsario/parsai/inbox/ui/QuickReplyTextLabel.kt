/*
 * A composable value that renders the plain text "Your reply".
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val QuickReplyTextLabel: @Composable (() -> Unit) =  @Composable {
    Text("Your reply")
}
