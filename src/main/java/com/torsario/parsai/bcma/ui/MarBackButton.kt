package com.torsario.parsai.bcma.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Navigation button of the MAR screen's top bar that invokes the back callback.
 */
class MarBackButton(
    private val onBack: () -> Unit,
) {
    @Composable
    fun Content() {
        // Every click is passed straight to the back callback given at construction.
        IconButton(
            onClick = onBack,
            content = {
            },
        )
    }
}
