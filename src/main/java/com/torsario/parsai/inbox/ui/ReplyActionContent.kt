/*
 * Holds a parameterless composable lambda that stacks the reply icon over its label, centered
 * horizontally, with no click handling of its own.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

// Reply action: icon above a small label.
internal val ReplyActionContent: @Composable () -> Unit = {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The auto-mirrored icon flips in right-to-left layouts, so the arrow keeps the direction
        // that matches the reading order.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Reply,
            contentDescription = "Reply",
        )
        Text(
            text = "Reply",
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
