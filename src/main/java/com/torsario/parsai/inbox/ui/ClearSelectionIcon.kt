/*
 * Holds a composable that draws the filled Close icon, which accessibility services announce as
 * "Clear selection".
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val ClearSelectionIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Close, contentDescription = "Clear selection")
}
