/*
 * Builds a title row with a warning icon tinted in the theme's error color, an 8 dp gap and then
 * the heading text. The items are centered vertically and packed toward the start. The public
 * lambda only forwards to the private composable, so callers get a plain no-argument slot.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object MedicationAlertsTitle {
    val content: @Composable () -> Unit = {
        invokeContent()
    }

    @Composable
    private fun invokeContent() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The null description marks this icon as decorative, so screen readers rely on the
            // heading text beside it.
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.error
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text("Medication Alerts")
        }
    }
}
