/*
 * Draws the inside of a small toggle-style button: a 12dp icon and a label in one padded row. The
 * isActive flag picks the color for both the icon and the text, so the two always match.
 */
package com.torsario.parsai.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

internal class SmallActionButtonContent(
    private val icon: ImageVector,
    private val isActive: Boolean,
    private val label: String
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(
                horizontal = 8.dp
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                4.dp
            )
        ) {
            // The icon has no content description, so only the label conveys the action to screen
            // readers.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(
                    12.dp
                ),
                tint = if (isActive) {
                    MaterialTheme.colorScheme.onPrimaryContainer
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                }
            )
            // No fontSize is set here, so the label takes its size from labelSmall.
            Text(
                text = label,
                color = if (isActive) {
                    MaterialTheme.colorScheme.onPrimaryContainer
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
