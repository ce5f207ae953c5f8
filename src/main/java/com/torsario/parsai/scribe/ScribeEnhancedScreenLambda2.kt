/*
 * Draws the filled microphone icon, with "Start" as its content description for screen readers.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ScribeEnhancedScreenLambda2 {
    @JvmStatic
    @Composable
    fun invoke() {
        Icon(Icons.Default.Mic, contentDescription = "Start")
    }
}
