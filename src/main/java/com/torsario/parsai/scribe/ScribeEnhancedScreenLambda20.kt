/*
 * Draws the filled copy icon, with "Copy" as its content description for screen readers.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ScribeEnhancedScreenLambda20 {
    @JvmStatic
    @Composable
    fun invoke() {
        Icon(Icons.Default.ContentCopy, contentDescription = "Copy")
    }
}
