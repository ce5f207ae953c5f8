/*
 * Holds a stored composable that draws the default Material History icon.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ScribeEnhancedScreenLambda4 {
    /**
     * "History" is the label that accessibility services announce, since the icon has no visible
     * text.
     */
    val `lambda-4`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.History, contentDescription = "History")
    }
}
