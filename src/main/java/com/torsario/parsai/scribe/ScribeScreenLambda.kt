/*
 * Wraps ScribeScreen as a parameterless composable, passing through the captured view model and
 * back-navigation callback.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

/**
 * Composable slot wrapping ScribeScreen.
 */
internal class ScribeScreenLambda(
    private val viewModel: ScribeViewModel,
    private val onNavigateBack: () -> Unit
) : @Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        ScribeScreen(
            viewModel = viewModel,
            onNavigateBack = onNavigateBack
        )
    }
}
