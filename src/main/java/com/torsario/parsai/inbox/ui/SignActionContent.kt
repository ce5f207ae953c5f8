/*
 * Holds a parameterless composable lambda that stacks the draw icon over a Sign label, centered
 * horizontally, with no click handling of its own.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Draw
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

// Sign action: icon above a small label.
internal val SignActionContent: @Composable () -> Unit = {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Default.Draw,
            contentDescription = "Sign",
        )
        // The Column has no modifier, so it wraps its content and takes the width of the wider of
        // icon and label.
        Text(
            text = "Sign",
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
