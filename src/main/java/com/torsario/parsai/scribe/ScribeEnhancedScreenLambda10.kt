/*
 * Stores a parameterless composable that draws only the text "Note".
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ScribeEnhancedScreenLambda10 {
    val content: @Composable () -> Unit = {
        Text("Note")
    }
}
