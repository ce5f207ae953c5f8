/*
 * Supplies a reusable Compose slot drawing a close icon that is labelled "Close Chart" for screen
 * readers.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val CloseChartIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Close, "Close Chart")
}
