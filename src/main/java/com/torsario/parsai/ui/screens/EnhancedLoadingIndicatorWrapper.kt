/*
 * A composable content object that renders EnhancedLoadingIndicator with no arguments.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.Composable

private class EnhancedLoadingIndicatorWrapper : @Composable () -> Unit {
    @Composable override fun invoke() = EnhancedLoadingIndicator()
}
