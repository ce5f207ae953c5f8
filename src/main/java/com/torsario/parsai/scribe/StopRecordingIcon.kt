/*
 * Holds a stop icon as a composable lambda with no receiver scope.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Buttons
 */
internal object StopRecordingIcon {
    /**
     * The icon carries a "Stop" description because no text goes with it, and the onError tint is
     * meant for content drawn over the error color.
     */
    val content: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Stop, contentDescription = "Stop", tint = 
            MaterialTheme.colorScheme.onError)
    }
}
