/*
 * Holds an error message and its retry and override callbacks, so that invoke can pass them
 * unchanged to ErrorStateContent when it is composed.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.bcma.OverrideReason

private class ErrorStateContentLambda(
    private val errorMessage: String,
    private val onRetry: () -> Unit,
    private val onOverride: (OverrideReason) -> Unit
) {
    @Composable
    private fun invoke(): Unit {
        ErrorStateContent(errorMessage, onRetry, onOverride)
    }
}
