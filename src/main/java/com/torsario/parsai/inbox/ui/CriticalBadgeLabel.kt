/*
 * Holds a composable that renders the fixed uppercase text "CRITICAL".
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CriticalBadgeLabel: @Composable () -> Unit = {
    Text("CRITICAL")
}
