/*
 * Exposes a no-argument composable lambda that draws the filled warning icon. The icon is tinted
 * with the theme's error color and has an alerts content description for accessibility.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object AlertsIcon {
    val content: @Composable () -> Unit = {
        invokeContent()
    }

    @Composable
    private fun invokeContent() {
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = "Alerts",
            tint = MaterialTheme.colorScheme.error
        )
    }
}
