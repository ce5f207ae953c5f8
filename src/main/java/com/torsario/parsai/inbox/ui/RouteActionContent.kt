/*
 * Holds a parameterless composable lambda that stacks the send icon over a Route label, centered
 * horizontally, with no click handling of its own.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

// Route action: icon above a small label.
internal val RouteActionContent: @Composable () -> Unit = {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The description gives screen readers the action name Route rather than the icon's own
        // name.
        Icon(
            imageVector = Icons.Default.Send,
            contentDescription = "Route",
        )
        Text(
            text = "Route",
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
