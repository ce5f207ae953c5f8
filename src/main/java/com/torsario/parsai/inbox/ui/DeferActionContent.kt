/*
 * Stores a composable as a value that stacks a clock icon above a small "Defer" label.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal val DeferActionContent: @Composable (() -> Unit) =  @Composable {
    // Horizontal centering aligns the label beneath the icon.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // "Defer" is spoken for the icon by accessibility services.
        Icon(Icons.Default.Schedule, contentDescription = "Defer")
        Text("Defer", style = MaterialTheme.typography.labelSmall)
    }
}
