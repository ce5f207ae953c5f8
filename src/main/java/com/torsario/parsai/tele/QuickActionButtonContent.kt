/*
 * Draws the inside of a quick action button: an icon stacked above its label in a padded column,
 * centered horizontally. The icon takes the theme's primary color, and the text uses the small
 * body style.
 */
package com.torsario.parsai.tele

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

internal class QuickActionButtonContent(
    private val icon: ImageVector,
    private val label: String,
) {
    @Composable
    fun invoke() {
        Column(
            modifier =
                Modifier
                    .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The label is also the icon's content description, so screen readers announce the
            // same text that is shown below it.
            Icon(icon, label, tint = MaterialTheme.colorScheme.primary)
            // A 4dp gap keeps the icon and label visually grouped.
            Spacer(Modifier.height(4.dp))
            Text(label, style = MaterialTheme.typography.bodySmall)
        }
    }
}
