/*
 * Holds a composable that draws the filled Draw icon with the accessibility description "Sign
 * Selected".
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Draw
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val ResultsInboxScreenLambda3: @Composable () -> Unit = {
    // Bulk sign icon
    Icon(
        Icons.Default.Draw,
        contentDescription = "Sign Selected"
    )
}
