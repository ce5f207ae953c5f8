/*
 * Holds a composable that draws the filled Draw icon with the accessibility description "Sign",
 * tinted with the theme's primary color.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Draw
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val ResultSignIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Draw,
        contentDescription = "Sign",
        tint = MaterialTheme.colorScheme.primary
    )
}
