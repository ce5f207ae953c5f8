/*
 * Renders the inside of an action chip as a padded horizontal row: a small icon tinted with the
 * primary colour, followed by a medium-weight label. The class is itself a composable no-argument
 * function, so an instance can be passed wherever composable content is expected.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Content of an action chip: its icon followed by its label.
 */
private class ActionChipContentLambda(val icon: ImageVector, val label: String) : @Composable () -> Unit {
    /**
     * The composable annotation on this override is what lets Compose run invoke as content. It
     * draws from the icon and label fixed at construction.
     */
    @androidx.compose.runtime.Composable
    override fun invoke() {
        // The 12dp horizontal padding keeps the icon and text away from the chip's edges. spacedBy
        // puts 6dp between them, and CenterVertically lines up the 16dp icon with the text.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is null because the label beside the icon already names the
            // action.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // The label takes onSurfaceVariant rather than the icon's primary colour.
            Text(
                text = label,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
