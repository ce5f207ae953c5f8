/*
 * Draws the filled back-arrow icon from the Material icon set, with "Back" as the content
 * description read by accessibility services, as a composable lambda without receiver.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

internal object ScribeEnhancedScreenLambda3 {
    val content: @Composable () -> Unit = {
        androidx.compose.material3.Icon(Icons.Default.ArrowBack, "Back")
    }
}
