/*
 * Stores a parameterless composable whose only output is the text "Transcript".
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ScribeEnhancedScreenLambda13 {
    val content: @Composable () -> Unit = {
        Text("Transcript")
    }
}
