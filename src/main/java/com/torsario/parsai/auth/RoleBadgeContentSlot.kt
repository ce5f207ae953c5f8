/*
 * Draws a role badge as a padded row: a small tinted icon followed by the role's display name in
 * the same colour.
 */
package com.torsario.parsai.auth

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Compose slot wrapper for RoleBadge content.
 */
internal class RoleBadgeContentSlot(
    private val icon: ImageVector,
    private val color: Color,
    private val role: UserRole
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The padding is 12dp on the sides and 6dp above and below, and it sits inside whatever
        // container the caller places this row in.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon has no content description, so screen readers rely on the role name text
            // beside it.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = color
            )
            // A 6dp gap separates the 16dp icon from the label.
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = role.displayName,
                color = color,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
