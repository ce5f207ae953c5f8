/*
 * Renders the bold "Modality *" heading in the theme's titleMedium style; its LazyItemScope
 * receiver means it can only be invoked inside a lazy list item.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val ModalityHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Modality *",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )
}
