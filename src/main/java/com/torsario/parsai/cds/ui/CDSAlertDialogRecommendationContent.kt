/*
 * Lays out the recommendation of the captured alert as a single row. It shows a 20 dp lightbulb
 * icon in the theme's primary color, then an 8 dp gap, then the recommendation text, all inside 12
 * dp of padding.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.Alert

/**
 * Recommendation row shown inside the CDS alert dialog.
 */
class CDSAlertDialogRecommendationContent(
    private val alert: Alert
) {
    @Composable
    operator fun invoke() {
        // Top alignment keeps the icon level with the first line of text when a long
        // recommendation wraps onto several lines.
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                imageVector = Icons.Filled.Lightbulb,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(8.dp))
            // onPrimaryContainer is the Material 3 color meant for content placed on
            // primaryContainer surfaces.
            androidx.compose.material3.Text(
                text = alert.recommendation,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
