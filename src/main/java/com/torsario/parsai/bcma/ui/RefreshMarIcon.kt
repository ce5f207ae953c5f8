/*
 * Provides a no-argument composable lambda that draws the refresh icon with a Refresh description,
 * so it fits slots that supply no row scope.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object RefreshMarIcon {
    val content: @Composable () -> Unit = {
        invokeContent()
    }

    @Composable
    private fun invokeContent() {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = "Refresh"
        )
    }
}
