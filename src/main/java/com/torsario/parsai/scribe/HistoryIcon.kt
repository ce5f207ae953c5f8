/*
 * Draws the filled History icon from the default Material icon set, with History as its
 * accessibility content description.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val HistoryIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.History,
        contentDescription = "History"
    )
}
