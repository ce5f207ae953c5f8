/*
 * Stores a single parameterless composable that draws the literal label "Start Session".
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ScribeEnhancedScreenLambda1 {
    val content: @Composable () -> Unit = {
        Text("Start Session")
    }
}
