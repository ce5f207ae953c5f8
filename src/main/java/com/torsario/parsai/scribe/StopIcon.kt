/*
 * Draws a 40dp filled stop icon labeled "Stop" and tinted with the theme's onError color, so it
 * stands out on an error-colored background; being private, only this file can call it.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun StopIcon() = Icon(
    Icons.Default.Stop,
    contentDescription = "Stop",
    modifier = Modifier.size(40.dp),
    tint = MaterialTheme.colorScheme.onError
)
