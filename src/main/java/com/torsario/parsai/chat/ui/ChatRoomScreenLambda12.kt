/*
 * Draws the close icon labelled Remove, tinted with the theme's onTertiaryContainer colour so it
 * stays legible on a tertiary container background.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
internal fun ChatRoomScreenLambda12() {
    Icon(
        Icons.Default.Close,
        contentDescription = "Remove",
        tint = MaterialTheme.colorScheme.onTertiaryContainer
    )
}
