/*
 * Holds a parameterless composable lambda that stacks the forward icon over its label, centered
 * horizontally, and sets no click handling or size of its own.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

// Forward action: icon above a small label.
internal val ForwardActionContent: @Composable () -> Unit = {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Default.Forward,
            contentDescription = "Forward",
        )
        // labelSmall comes from whichever MaterialTheme encloses the place where this lambda is
        // composed.
        Text(
            text = "Forward",
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
