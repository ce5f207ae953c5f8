/*
 * Renders a one-row warning banner: a tinted warning icon, a small gap, then text saying the alert
 * overrides Do Not Disturb. Both colours are fixed opaque ARGB values, so they ignore the Material
 * theme.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun OnCallScreenLambda11() {
    // Vertical centring keeps the 20dp icon level with the shorter bodySmall line of text.
    Row(
        modifier = Modifier
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The description is null because the text beside it already gives the warning, so screen
        // readers skip the icon.
        Icon(
            Icons.Default.Warning,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFF44336)
        )
        // A fixed 8dp gap separates the icon from the text.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            "This will send an urgent alert that overrides Do Not Disturb",
            style = MaterialTheme.typography.bodySmall,
            color = Color(0xFFB71C1C)
        )
    }
}
