/*
 * Stores a composable that draws the Material video camera icon; its null description lets screen
 * readers skip it as decorative.
 */
package com.torsario.parsai.tele

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val EmptyTeleStateIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Videocam,
        contentDescription = null
    )
}
