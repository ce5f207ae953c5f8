/*
 * Renders a bold "Order Details" heading in the theme's titleMedium typography style.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The LazyItemScope receiver means callers must supply a lazy list item scope to invoke it.
 */
internal val `LabOrderScreenLambda13`: @Composable LazyItemScope.() -> Unit = @androidx.compose.runtime.Composable {
    Text("Order Details", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
}
