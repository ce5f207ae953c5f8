/*
 * Draws a bodyLarge placeholder line in the theme's muted onSurfaceVariant color; its
 * LazyItemScope receiver limits it to lazy list item content.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val NoCodesMessage: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "No codes suggested yet",
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
