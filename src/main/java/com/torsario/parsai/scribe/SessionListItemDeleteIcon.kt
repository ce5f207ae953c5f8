/*
 * Draws the filled delete icon, with "Delete" as its content description.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object SessionListItemDeleteIcon {
    @JvmStatic
    @Composable
    fun invoke() {
        // The tint uses the theme's error colour instead of the local content colour, so this icon
        // stands out from neutral ones.
        Icon(
            Icons.Default.Delete,
            contentDescription = "Delete",
            tint = MaterialTheme.colorScheme.error
        )
    }
}
