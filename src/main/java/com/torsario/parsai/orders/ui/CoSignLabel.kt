/*
 * Draws a small "Co-Sign" text tag with light horizontal and vertical padding, in the theme's
 * labelSmall typography.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object CoSignLabel {
    @Composable
    fun invoke() {
        Text(
            text = "Co-Sign",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color(0xFF1976D2),
            style = MaterialTheme.typography.labelSmall
        )
    }
}
