/*
 * Draws the Material delete glyph, tinted with the theme's error color.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
internal fun MessageDetailDeleteIcon() {
    // The tint comes from the color scheme of the enclosing MaterialTheme at composition time.
    Icon(
        Icons.Default.Delete,
        contentDescription = "Delete",
        tint = MaterialTheme.colorScheme.error,
    )
}
