/*
 * Keeps one stored composable lambda whose body is empty, so calling it adds no UI.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

internal object ScribeEnhancedScreenLambda39 {
    // Renders nothing.
    val `lambda-39`: @Composable () -> Unit = {
    }
}
