/*
 * Holds a composable that draws the filled Speed icon, which accessibility services announce as
 * "Quick Review".
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val QuickReviewIcon: @Composable () -> Unit = {
    // Quick review icon
    Icon(
        Icons.Default.Speed,
        contentDescription = "Quick Review"
    )
}
