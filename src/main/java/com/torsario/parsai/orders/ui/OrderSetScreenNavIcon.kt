/*
 * Wraps a back-arrow icon button that passes clicks straight to onBack. The auto-mirrored icon
 * flips in right-to-left layouts, and "Back" labels it for screen readers.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

class OrderSetScreenNavIcon(private val onBack: () -> Unit) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        androidx.compose.material3.IconButton(onClick = onBack) {
            androidx.compose.material3.Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back"
            )
        }
    }
}
