/*
 * Draws a given vector icon at 20 dp, tinted with the theme's primary color and centered in a Box,
 * as a callable composable object.
 */
package com.torsario.parsai.auth

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal class BenefitItemIcon(private val icon: androidx.compose.ui.graphics.vector.ImageVector) {
    @Composable
    operator fun invoke() {
        androidx.compose.foundation.layout.Box(
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            // No content description is given, so accessibility services treat the icon as
            // decorative.
            androidx.compose.material3.Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier.size(20.dp),
                tint = androidx.compose.material3.MaterialTheme.colorScheme.primary
            )
        }
    }
}
