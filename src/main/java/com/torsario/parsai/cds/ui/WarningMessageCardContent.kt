/*
 * Draws one warning row: an info icon followed by the message text, both tinted from the same
 * textColor so they always match.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kotlin.jvm.internal.Lambda

internal class WarningMessageCardContent(
    private val textColor: Long,
    private val message: String,
) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        // The 12 dp padding surrounds the whole row. Top alignment keeps the icon level with the
        // first line when the message wraps onto several lines.
        Row(
            modifier =
                Modifier
                    .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A null contentDescription marks the icon as decorative, leaving the message text to
            // carry the meaning for screen readers.
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color(textColor.toULong()),
            )

            Spacer(modifier = Modifier.width(8.dp))

            // No line limit is set, so a long message wraps and makes the row taller.
            Text(
                text = message,
                color = Color(textColor.toULong()),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
