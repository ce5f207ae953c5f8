/*
 * Draws a small "Custom" label in labelSmall style, padded 8dp horizontally and 4dp vertically.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Static lambda #9 for `OrderSetScreen`.
 */
internal object OrderSetScreenLambda9 {
    @Composable
    operator fun OrderSetScreenLambda9.invoke() {
        // The color is a fixed literal rather than a MaterialTheme color, so this label does not
        // change when the theme changes.
        Text(
            "Custom",
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color(0xFF1976D2),
            style = MaterialTheme.typography.labelSmall
        )
    }
}
