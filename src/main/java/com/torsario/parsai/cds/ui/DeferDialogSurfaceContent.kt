/*
 * Draws the reappearance note inside the defer dialog's tinted surface: an info icon beside text
 * saying the advisory returns after the selected number of days if its condition persists. The
 * text reads selectedDays on each composition, so it follows chip and slider changes made in
 * DeferDialogContent.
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class DeferDialogSurfaceContent(
    private val selectedDays: MutableState<Int>,
) {
    @Composable
    fun invoke() {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the text beside it.
            Icon(
                Icons.Default.Info,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color(0xFFE65100),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Reading selectedDays.value here ties this Text to the state, so it recomposes
            // whenever the count changes.
            Text(
                text = "This advisory will reappear after ${selectedDays.value} days if the condition persists.",
                color = Color(0xFFE65100),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
