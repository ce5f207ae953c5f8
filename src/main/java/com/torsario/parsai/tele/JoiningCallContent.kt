/*
 * Draws one padded row with a spinner followed by the "Connecting to call..." label, with both
 * centred vertically. Because the lambda has a ColumnScope receiver, it can only be invoked inside
 * a Column or another ColumnScope content slot.
 */
package com.torsario.parsai.tele

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

internal val JoiningCallContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = androidx.compose.ui.Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no progress value, the indicator spins indefinitely; the 2 dp stroke keeps it slim
        // at 24 dp.
        CircularProgressIndicator(
            modifier = androidx.compose.ui.Modifier.size(24.dp),
            strokeWidth = 2.dp
        )
        // Leaves a 12 dp gap between the spinner and the label.
        Spacer(modifier = androidx.compose.ui.Modifier.width(12.dp))
        Text(
            "Connecting to call...",
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
