/*
 * Holds a lazy-list item composable that draws the bold DUE NOW heading over the theme's
 * titleMedium style.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal object DueNowHeader {
    val content: @Composable LazyItemScope.() -> Unit = @Composable {
        // The color and fontWeight passed here override what titleMedium and the theme would
        // otherwise give.
        Text(
            "DUE NOW",
            color = Color(0xFFFFC107),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
    }
}
