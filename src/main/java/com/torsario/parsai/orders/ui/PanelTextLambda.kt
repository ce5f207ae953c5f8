package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Lambda class for label content in FilterChip
 */
class PanelTextLambdaImpl(private val panel: String) {
    @Composable
    operator fun invoke() {
        // The panel name is shown as given, with no formatting.
        Text(panel)
    }
}
