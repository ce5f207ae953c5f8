/*
 * Renders a back button that shows BackIcon and calls the captured onNavigateBack callback when
 * tapped.
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Composable slot for navigation icon.
 */
internal class ScribeScreenNavigationIcon(
    private val onNavigateBack: () -> Unit
) : @Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        IconButton(onClick = onNavigateBack, content = { BackIcon() })
    }
}
