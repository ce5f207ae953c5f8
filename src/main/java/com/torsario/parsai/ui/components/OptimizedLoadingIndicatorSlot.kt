/*
 * Wraps OptimizedLoadingIndicator as a composable lambda with no parameters of its own.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable

private class OptimizedLoadingIndicatorSlot : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        OptimizedLoadingIndicator()
    }
}
