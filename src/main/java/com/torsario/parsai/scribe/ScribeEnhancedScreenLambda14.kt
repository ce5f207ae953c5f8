/*
 * Stores a composable that draws the outlined RecordVoiceOver icon, passing a null
 * contentDescription so accessibility services announce nothing for it.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.RecordVoiceOver
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ScribeEnhancedScreenLambda14 {
    val content: @Composable () -> Unit = {
        Icon(Icons.Outlined.RecordVoiceOver, contentDescription = null)
    }
}
