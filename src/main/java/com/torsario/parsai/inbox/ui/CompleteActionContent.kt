/*
 * Stores a composable as a value that stacks a check-circle icon above a small "Done" label.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal val CompleteActionContent: @Composable (() -> Unit) =  @Composable {
    // Centering horizontally keeps the short label under the icon's middle.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The description gives screen readers "Complete" for the icon.
        Icon(Icons.Default.CheckCircle, contentDescription = "Complete")
        Text("Done", style = MaterialTheme.typography.labelSmall)
    }
}
